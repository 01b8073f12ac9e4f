/*
 * Lets the user pick one of four font sizes with a stepped slider, shows the choice on a sample
 * text, and stores it as a string through CacheUtil. The three arrays share one index: the tick
 * label, the numeric size applied to the sample text, and the string that is cached. initData
 * finds the index of the cached size, then initView positions the slider and listens for changes.
 */
package com.lansarel.fzsc.fzsc.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.lansarel.fzsc.fzsc.R;
import com.lansarel.fzsc.fzsc.mvp.p.IPresent;
import com.lansarel.fzsc.fzsc.util.CacheUtil;
import com.lansarel.fzsc.fzsc.widget.TitleBar;

public class SettingActivity extends XActivity {
    String[] fontTexts = new String[]{"小", "标准", "大", "超大"};
    int[] appFontSizeList = new int[]{17, 19, 21, 23};
    String[] fontSizeList = new String[]{"17","19","21","23"};
    String currentFontSize;
    int currentStep ;//当前步骤
    TitleBar titleBar;

    @BindView(R.id.rsb_setting_font)
    RangeSeekBar rsb_setting_font;

    @BindView(R.id.tv_font_setting)
    TextView tv_font_setting;


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar = new TitleBar(activity)
                .setTitle("设置字体")
                .back();
        currentFontSize = CacheUtil.getSettingFontSize();

        // If the cached value matches none of the strings, currentStep keeps its default of 0, the
        // smallest size.
        for (int i = 0; i < fontSizeList.length; i++) {
            if(fontSizeList[i].equals(currentFontSize)) {
                currentStep = i;
                break;
            }
        }

        initView();
    }

    private void initView() {
        setCurrentText(currentStep);
        // Maps the index to a 0..100 progress with integer division; for example, step 2 gives
        // 200/3 = 66.
        rsb_setting_font.setProgress(currentStep*100/3);
        rsb_setting_font.setTickMarkTextArray(fontTexts);
        rsb_setting_font.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Converts the left thumb's percentage back into an index. The result must stay
                // within 0..3 for the array lookups in setCurrentText.
                currentStep = (int) (view.getSteps() * (leftValue / 100.0F));
                setCurrentText(currentStep);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
    }

    /**
     * Saves the size on every call, including the call from initView, so the cached value is
     * written again as soon as the screen opens.
     */
    private void setCurrentText(int currentStep) {
        int textSize = appFontSizeList[currentStep];
        tv_font_setting.setTextSize(textSize);
        CacheUtil.setSettingFontSize(fontSizeList[currentStep]);
    }


    @Override
    public IPresent newP() {
        return null;
    }
}
