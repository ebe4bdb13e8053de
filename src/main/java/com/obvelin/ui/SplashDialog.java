/*
 * Shows a dialog with no title and a transparent window background, whose loading image spins
 * while the dialog is started. onCreate must run before onStart, because onStart uses the image
 * view that onCreate finds.
 */
package com.obvelin.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.obvelin.R;

public class SplashDialog extends Dialog
{
    private Context context;
    private ImageView loadingImage;

    public SplashDialog(Context context)
    {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle dialog)
    {
        super.onCreate(dialog);
        // requestFeature must be called before setContentView; if it is called afterwards, the
        // window throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingImage = (ImageView) findViewById(R.id.loading);
    }

    @Override
    protected void onStart()
    {
        // The animation is loaded through the stored context and restarted every time the dialog
        // starts.
        Animation rotate = AnimationUtils.loadAnimation(context, R.anim.loading);
        loadingImage.startAnimation(rotate);
    }


    @Override
    protected void onStop()
    {
        super.onStop();
    }


}
