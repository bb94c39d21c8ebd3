package ir.galretra.driver.view.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.widget.Button;

import c.b.a.a.p.e_2;

import c.b.a.a.t.b_2;

import ir.galretra.driver.view.typeface.TypefaceCache;

import ir.galretra.driver.view.viewcomponent.RoundButton;

import taxi.hailo.driver.R;

public class ShowcaseHelper {



    public static void showAccountWalletTip(Context context)
    {
        showShowcase(context,R.id.tv_account_wallet,1,"اعتبار","حداقل اعتبار برای  گرفتن سفر 25هزار تومان میباشد.");
    }

    private static void showShowcase(Context context, int targetViewId, int type,String contentText, String dismissText)
    {
        Button emptyButton = new RoundButton(context);
        emptyButton.setVisibility(View.GONE);

        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(TypefaceCache.getInstance().getBoldTypeface(context));

        e_2 builder = new e_2((Activity) context, false);

        builder.a(new b_2(targetViewId, (Activity) context));

        builder.b(contentText);
        builder.a(textPaint);
        builder.b(textPaint);
        builder.a(R.style.CustomShowcaseTheme2);
        builder.a((long) type);
        builder.c();
        builder.b();
        builder.a(emptyButton);
        builder.a(dismissText);

        builder.a();


    }
}
