/*
 * Card drawing a list of chart entries as one line with MPAndroidChart. setData passes the points
 * to setChartData, which wraps them in a single smoothed red data set. It then hides the right
 * axis, styles the left axis with horizontal grid lines and puts the x axis at the bottom,
 * starting at 0 with steps of 1. Finally it hides the legend shape and the description and hands
 * the data to the chart.
 */
package com.eldevik.treadmill.ui.finish.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.eldevik.treadmill.databinding.CardFinishHeartBinding;
import com.eldevik.treadmill.utils.ScreenUtils;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class FinishHeartCard extends ConstraintLayout {

    public CardFinishHeartBinding binding;

    public FinishHeartCard(Context context) {
        this(context, null);
    }

    public FinishHeartCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FinishHeartCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot true places the inflated layout inside this card; binding gives access to
        // lineChart.
        binding = DataBindingUtil.inflate(inflater, 2131493000, this, true);

        initRadius();
    }


    public final void initRadius() {

        binding.layoutCard.setRadius(ScreenUtils.dp2px(getContext(), 6.0F));
    }

    /**
     * Only entry point used from outside; it forwards the list unchanged.
     */
    public void setData(List<Entry> listData) {
        setChartData(listData);
    }

    /**
     * 初始化所有数据
     */
    public void setChartData(List<Entry> listData) {

        LineDataSet lineDataSet;//创建带数据的线数据集对象
        // A new data set is built on every call, so repeated calls replace the drawn line instead
        // of adding a second one; "heat" is the data set's label.
        lineDataSet = new LineDataSet(listData, "heat");//数据集设置数据

        //构造最后的线对象lineData,它将用于最终的折线的绘制,把数据集设置进去
        LineData lineData = new LineData(lineDataSet);

        // Cubic Bezier mode draws a smooth curve through the points, so between samples the line
        // can bend slightly above or below the straight path.
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);//设置模式为贝塞尔曲线
        lineDataSet.setColor(Color.parseColor("#F85A5A"));//线条颜色
        lineDataSet.setCircleRadius(1);//圆点的半径
        lineDataSet.setLineWidth(2f);//线条的宽度
        lineDataSet.setCircleColor(Color.parseColor("#F85A5A"));//圆点的颜色
        YAxis yAxisRight = binding.lineChart.getAxisRight();//得到右边轴的句柄
        yAxisRight.setEnabled(false);//设置禁用状态,既不绘制也不计算
        // 得到左边轴的句柄
        YAxis yAxisLeft = binding.lineChart.getAxisLeft();
        yAxisLeft.setEnabled(true);//启动左边轴,禁用的话不绘制轴线以及轴线上的文字
        yAxisLeft.setDrawAxisLine(false); //不画轴心线
        yAxisLeft.setDrawGridLines(true);//绘制横的网格线
        // Colors come from color resources, so the theme's values decide the text and grid colors.
        yAxisLeft.setTextColor(getResources().getColor(2131034192));//默认字体颜色
        yAxisLeft.setAxisLineColor(getResources().getColor(2131034326));//左侧线条颜色
        yAxisLeft.setGridColor(getResources().getColor(2131034326));

        XAxis xAxis = binding.lineChart.getXAxis();//得到x轴的句柄
        xAxis.setTextColor(getResources().getColor(2131034192));//默认字体颜色
        xAxis.setTextSize(11);
        // A fixed minimum keeps the axis starting at 0 even when the first entry lies further
        // right; points starting at x = 3 leave 0 to 3 empty.
        xAxis.setAxisMinimum(0);//x轴从0开始
        xAxis.setAxisLineWidth(2f);
        xAxis.setAxisLineColor(getResources().getColor(2131034551));
        xAxis.setDrawAxisLine(true);//画x轴线
        xAxis.setDrawGridLines(false);//将竖的网格线隐藏
        xAxis.setDrawLabels(true);//绘制x轴文字
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置显示的位置 在底部
        // Granularity 1 keeps labels on whole-number steps when zoomed, e.g. 0, 1, 2 rather than
        // 0, 0.5, 1.
        xAxis.setGranularity(1.0f);//设置x轴最小间隔为1

        Legend legend = binding.lineChart.getLegend();//取消legend图形的绘制
        // Form NONE removes the colored legend marker.
        legend.setForm(Legend.LegendForm.NONE);
        legend.setTextColor(Color.WHITE);

        Description description = new Description();
        description.setEnabled(false);//不显示描述
        binding.lineChart.setDescription(description);


        // Point values are not printed, so only the curve and the axis labels show.
        lineDataSet.setDrawValues(false);//不显示y值
        binding.lineChart.invalidate();
        binding.lineChart.setData(lineData);//设置线的数据

    }

}
