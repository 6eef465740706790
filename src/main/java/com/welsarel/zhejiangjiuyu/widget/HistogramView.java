/*
 * Bar chart that draws each Bar as a rounded filled column with its bottomText above it and its
 * topText wrapped beneath a dashed baseline. setBarLists stores the list, computeRatios scales
 * each value against the largest one, and a redraw is requested. onMeasure sizes the view and also
 * creates the paints, rect and path, so it must run before onDraw uses them. When
 * DeviceInfo2.getSkin returns "1", labels and bars are drawn white on no background. Horizontal
 * positions are multiples of unit (15dp).
 */
package com.welsarel.zhejiangjiuyu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;
import com.welsarel.zhejiangjiuyu.util.DeviceInfo2;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Description 柱状图
 * 
 */
public class HistogramView extends View {

    private Context mContext;
    //视图宽高
    private int measuredWidth;
    private int measuredHeight;
    //左间距(x轴开始位置)
    private int chartLeft;
    //右间距
    private int chartRight;
    //y轴顶部位置
    private int chartTop;
    //底部
    private int chartBottom;
    //左
    private int startPadding;
    //右
    private int endPadding;
    //上
    private int topPadding;
    //下
    private int bottomPadding;
    //柱形矩形
    RectF barRect;
    //坐标轴画笔,路径
    Paint axisPaint;//虚线
    Path axisPath;
    //画笔
    private Paint paint;
    private Rect rect;
    TextPaint labelPaint;//字

    /**
     * Reset to 0 and rescanned on every computeRatios call.
     */
    int maxValue = 0;//最大的数值
    int minValue = 0;//最小的数值
    /**
     * Ratio of the bar currently being drawn, copied from Bar.ratio.
     */
    double currentRatio = 0;
    //空心矩形边距
    private int barGap;
    //条形边距
    private int barStartX;
    //存放对象
    private ArrayList<Bar> barList = new ArrayList<>();

    public HistogramView(Context context,
                         AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistogramView(Context context,
                         AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext=context;
    }

    public HistogramView(Context context) {
        this(context, null);
    }

    public void setBarLists(ArrayList<Bar> barList) {
        //加数据传递
        this.barList = barList;
        //用最大值去除各个数值，并保留两位小数
        computeRatios();
        // postInvalidate schedules a redraw and may be called from a thread other than the UI
        // thread.
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        // Falls back to 30 px when the parent gives no size; see measureSize.
        measuredWidth = measureSize(widthMeasureSpec, 30);
        measuredHeight = measureSize(heightMeasureSpec, 30);
        startPadding = getPaddingStart();
        endPadding = getPaddingEnd();
        topPadding = getPaddingTop();
        bottomPadding = getPaddingBottom();
        chartLeft =  startPadding;
        chartTop = topPadding;
        chartRight = measuredWidth - endPadding;
        chartBottom = measuredHeight - bottomPadding ;
        // 5dp, used as the bar corner radius, as the top margin and as the gap between the bars
        // and the baseline.
        barGap = DensityUtils.dpToPx(mContext, 5);

        //坐标轴画笔
        axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //设置轴的样式
        axisPaint.setColor(getResources().getColor(R.color.line_bg));
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeWidth(3.0f);
        //虚线
        axisPaint.setPathEffect(new DashPathEffect(new float[]{15, 5}, 0));
        axisPath = new Path();
        //设置柱状图样式
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        rect = new Rect();
        //文字画笔
        labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        //设置宽高
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no bars nothing is drawn, not even the background.
        if (barList.size() < 1) {
            return;
        }
        super.onDraw(canvas);

        // When the skin equals "1", the white background is skipped and labels and bars are
        // drawn white instead.
        if(!"1".equals(DeviceInfo2.getSkin(mContext))){
            // The view is filled white, then the padded chart area is painted white again.
            canvas.drawColor(Color.WHITE);
            // 绘制图表边框
            rect.set(chartLeft, chartTop,chartRight, chartBottom);

            paint.setColor(Color.WHITE);
            canvas.drawRect(rect, paint);
        }

        paint.setTextSize(DensityUtils.dpToPx(mContext, 10));
        paint.setTextAlign(Paint.Align.CENTER);
        //显示范围
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        //AB文字大小
        final int textHeight = (int) Math.ceil(fm.bottom - fm.top);
        //柱个数
        int count = barList.size();
        //均分点(自适应)
        final int unit = DensityUtils.dpToPx(mContext, 15);
        // unit (15dp) is the layout unit. At 300 px wide, unit 30 px and 3 bars: childWidth 10,
        // distance 3, and barStartX (300-90)/4-30 = 22.
        final int childWidth = measuredWidth / unit;
        final int distance = childWidth / count; // 子区间的间隔
        barStartX = (measuredWidth - count * unit)/(count+1)-unit;

        //重新设置topPadding
        chartTop = barGap;
        //绘制柱形图
        for (int i = 0; i < count; i++) {
            Bar bar = barList.get(i);
            // In the example above, label boxes start at 37, 127 and 217, each 2·unit wide. Their
            // centres 67, 157 and 247 match the bar centres.
            int tickX = (int) (barStartX + (i * distance + 0.5f)
                    * unit);
            // 绘制空心底部矩形
            //最小2×barWidth的宽
            final int left = tickX;
            // The label box starts 5dp below the dashed baseline at chartBottom - textHeight and
            // ends at chartBottom.
            final int top = chartBottom - textHeight
                    + DensityUtils.dpToPx(mContext, 5);
            final int right = left + unit * 2;
            final int bottom =  chartBottom;
            rect.set(left, top, right, bottom);

            //文字基线
            int ty = (rect.top + rect.bottom - fm.top - fm.bottom) / 2;
            if("1".equals(DeviceInfo2.getSkin(mContext))){
                labelPaint.setColor(mContext.getResources().getColor(R.color.white));
            }else{
                labelPaint.setColor(mContext.getResources().getColor(R.color.text_8c));
            }
            labelPaint.setTextSize(DensityUtils.dpToPx(mContext, 10));
            labelPaint.setTextAlign(Paint.Align.CENTER);
            //在空心矩阵中换行显示
            StaticLayout sl = new StaticLayout(bar.topText, labelPaint, measuredWidth / (count + 1),
                    Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
            //居中
            canvas.save();
            // StaticLayout draws from the translated origin; its wrap width is
            // measuredWidth/(count+1), e.g. 75 px at 300 px wide with 3 bars.
            canvas.translate(rect.centerX(), top);
            sl.draw(canvas);
            canvas.restore();// 别忘了restore
            postInvalidate();
            // 绘制颜色填充柱状图
            final int fullLeft = barStartX + (i * distance + 1) * unit;//柱开始x轴
            final int fullRight = fullLeft + unit;//柱形图宽度15dp
            // The bar bottom sits barGap above the dashed baseline.
            final int fullBottom = chartBottom - textHeight - barGap;//底部y
            //按百分比计算图表最高点柱形图
            //返回比例
            currentRatio = bar.ratio;
            // The span is the chart height minus two text heights and 25dp, scaled by the ratio.
            // The largest value has ratio 1.2, so its bar is 1.2 times that span; with a 150 px
            // span, ratio 0.7 gives 105 px.
            final int fullTop = fullBottom
                    - (int) ((chartBottom - chartTop - textHeight * 2 - DensityUtils
                    .dpToPx(mContext, 25)) * currentRatio);
            if("1".equals(DeviceInfo2.getSkin(mContext))){
                paint.setColor(mContext.getResources().getColor(R.color.white));
            }else{
                paint.setColor(mContext.getResources().getColor(R.color.theme_bg_blue));
            }
            barRect = new RectF(fullLeft, fullTop, fullRight, fullBottom);
            //修角
            canvas.drawRoundRect(barRect, barGap, barGap, paint);

            //文字ab
            tickX =  (int) (barStartX + (i * distance + 0.5f)
                    * unit);
            // The value label box is one text height tall, directly above the bar top; text is
            // centred via the CENTER alignment set earlier.
            rect.set(tickX, fullTop-textHeight, tickX+unit*2, fullTop);
            ty = (rect.top + rect.bottom - fm.top - fm.bottom) / 2;
            if("1".equals(DeviceInfo2.getSkin(mContext))){
                paint.setColor(mContext.getResources().getColor(R.color.white));
            }else{
                paint.setColor(mContext.getResources().getColor(R.color.theme_bg_blue));
            }
            paint.setTextSize(DensityUtils.dpToPx(mContext, 14));
            canvas.drawText(bar.bottomText, rect.centerX(), ty, paint);
        }
        //绘制灰色虚线
        axisPath.reset();
        // The dashed baseline runs across the full view width at chartBottom - textHeight, between
        // the bars and the bottom labels.
        axisPath.moveTo(0, chartBottom-textHeight);
        axisPath.lineTo(getWidth(), chartBottom-textHeight);
        canvas.drawPath(axisPath, axisPaint);
        invalidate();
    }

    /**
     * EXACTLY uses the spec size, AT_MOST uses the smaller of default and spec, UNSPECIFIED uses
     * the default. AT_MOST 500 with default 30 gives 30.
     */
    public static int measureSize(int measureSpec,
                                  int defaultSize) {
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, specSize);
        }
        return result;
    }

    /**
     * @Description 柱形图数据类
     * 
     */
    public class Bar {
        //头部
        public String topText;
        //底部
        public String bottomText;
        //值
        public int value;
        //比例
        public double ratio;

        /**
         * Bar is an inner class, so it is created through a HistogramView instance; ratio stays 0
         * until setBarLists computes it.
         */
        public Bar(String topText, int value, String bottomText) {
            super();
            this.topText = topText;
            this.value = value;
            this.bottomText = bottomText;
        }
    }

    //按最大值计算各柱的比例
    private void computeRatios() {

        // Both are reset so a new list is not compared against the previous one.
        maxValue = 0;
        minValue = 0;
        getMaxNumber();
        getMinNumber();
        // Values 10, 50, 100 give a minimum ratio of 0.1 ≤ 0.2, so the ratios are 0.2, 0.7, 1.2.
        // Values 30, 60 give 0.5 at the minimum, so all get +0.2: 0.7, 1.2.
        if(toRatio(minValue) <= 0.2){//最小的值不到0.2
            for (Bar bar : barList) {
                if(bar.value == minValue){
                    bar.ratio = 0.2 ;
                }else{
                    bar.ratio = toRatio(bar.value) +0.2 ;
                }
            }
        }else{
            for (Bar bar : barList) {
                bar.ratio = toRatio(bar.value) + 0.2 ;
            }
        }
    }

    private void getMaxNumber(){
        //遍历对象类
        for (Bar bar : barList) {
            //max=0,对象值=max
            //比较两个值
            if(maxValue == 0 ){
                // A maxValue of 0 counts as not yet set, so the next value replaces it without
                // comparison.
                maxValue = bar.value ;
            }else{
                if(maxValue < bar.value){
                    maxValue = bar.value ;
                }
            }
        }
    }

    private void getMinNumber(){
        //遍历对象类
        for (Bar bar : barList) {
            //min=0时取对象值
            //比较两个值
            if(minValue == 0 ){
                // A minValue of 0 counts as not yet set, so the next value replaces it without
                // comparison.
                minValue = bar.value ;
            }else{
                if(minValue > bar.value){
                    minValue = bar.value ;
                }
            }
        }
    }

    //取小数点后两位
    private double toRatio(int value) {
        //全部数值为0时没有可除的最大值
        if (maxValue == 0) {
            return 0;
        }
        // The float quotient is rounded half up to two places: 1/3 gives 0.33, 2/3 gives 0.67.
        return new BigDecimal((float) value / maxValue)
                .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

}
