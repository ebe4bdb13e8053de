package com.fennevel.core;

import com.fennevel.MatchesData.CurrentMatches;
import com.fennevel.MatchesData.MiniScoreCard;
import com.fennevel.MatchesData.ResultMatches;
import com.fennevel.MatchesData.ScoreCard;
import com.fennevel.MatchesData.fixtures.Schedule;
import com.fennevel.MatchesData.news.Detail_News;
import com.fennevel.MatchesData.news.News;
import com.fennevel.MatchesData.standing.PointTableSeries;
import com.fennevel.MatchesData.standing.QualifyingGroup;

import java.util.List;
import java.util.Map;

/**
 * Process-wide holder of the latest fetched data. Every getter returns null until its setter has
 * run. Fields are static, not volatile, and not synchronized, so a read on another thread may see
 * an older value.
 */
public class MatchesCache {
    static int outerIndex;
    static int innerIndex;
    static int pairIndex;
    static List<String> parts;
    static int[] keys;
    private static List<CurrentMatches> currentMatches;
    /**
     * Keyed by group name. The setter replaces the whole map and never merges into the previous
     * one.
     */
    private static Map<String, List<QualifyingGroup>> groupsByName;
    private static List<ResultMatches> results;
    private static Schedule schedule;

    private static News news;

    private static Detail_News detailNews;
    private static PointTableSeries pointTable;

    private static MiniScoreCard miniScoreCard;
    private static ScoreCard scoreCard;

    public static List<CurrentMatches> getCurrentMatches() {
        return currentMatches;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through the cache.
     */
    public static void setCurrentMatches(List<CurrentMatches> currentMatches) {
        MatchesCache.currentMatches = currentMatches;
    }

    public static Map<String, List<QualifyingGroup>> getGroupsByName() {
        return groupsByName;
    }

    public static void setGroupsByName(Map<String, List<QualifyingGroup>> groupsByName) {
        MatchesCache.groupsByName = groupsByName;
    }

    public static List<ResultMatches> getResults() {
        return results;
    }

    public static void setResults(List<ResultMatches> results) {
       MatchesCache.results = results;
    }

    public static MiniScoreCard getMiniScoreCard() {
        return miniScoreCard;
    }

    public static void setMiniScoreCard(MiniScoreCard miniScoreCard) {
        MatchesCache.miniScoreCard = miniScoreCard;
    }

    public static ScoreCard getScoreCard() {
        return scoreCard;
    }

    public static void setScoreCard(ScoreCard scoreCard) {
        MatchesCache.scoreCard = scoreCard;
    }

    public static Schedule getSchedule() {
        return schedule;
    }

    public static void setSchedule(Schedule schedule) {
        MatchesCache.schedule = schedule;
    }

    public static PointTableSeries getPointTable() {
        return pointTable;
    }

    public static void setPointTable(PointTableSeries pointTable) {
        MatchesCache.pointTable = pointTable;
    }

    public static News getNews() {
        return news;
    }

    public static void setNews(News news) {
        MatchesCache.news = news;
    }

    public static Detail_News getDetailNews() {
        return detailNews;
    }

    public static void setDetailNews(Detail_News detailNews) {
        MatchesCache.detailNews = detailNews;
    }
}
