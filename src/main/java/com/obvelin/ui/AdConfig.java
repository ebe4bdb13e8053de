package com.obvelin.ui;

/**
 * Holds the banner ad unit ID; there is no setter, so callers always get the value fixed here.
 */
public class AdConfig
{
    // Ad unit ID - replace with your actual AdMob banner unit ID
    private String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    
    // Default constructor
    public AdConfig()
    {
    }
    
    // Getter
    public String getAdUnitId()
    {
        return adUnitId;
    }
}
