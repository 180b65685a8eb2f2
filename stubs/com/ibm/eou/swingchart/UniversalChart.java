// Stand-in for the IBM swing chart library (com.ibm.eou.swingchart), which no registry serves.
// A plain Swing chart with the members the grid's chart calls. values[series][point]; the
// labels name the points (x axis), the legends the series. Chart types: 0 stacked bars,
// 1 scatter, 2 lines, 3 filled areas, 4 pie (first series), 5 bars side by side.
package com.ibm.eou.swingchart;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Arrays;

import javax.swing.JComponent;

public class UniversalChart extends JComponent implements Chart
{
    private static final Color[] COLORS = {Color.blue, Color.red, Color.green.darker(), Color.orange,
        Color.magenta, Color.cyan.darker(), Color.gray, Color.pink};
    private int type = 5;
    private boolean gridLines = false;
    private boolean yValues = false;
    private String[] labels = new String[0];
    private String[] legends = new String[0];
    private double[][] values = new double[0][0];

    public UniversalChart()
    {
        setOpaque(true);
        setBackground(Color.white);
    }

    public void setChartType(int type) { this.type = type; repaint(); }
    public int getChartType() { return type; }
    public void setShowGridLines(boolean show) { gridLines = show; }
    public void setShowYAxisValues(boolean show) { yValues = show; }
    public void setLabels(String[] labels) { this.labels = labels; }
    public void setLabels(int index, String label) { labels = put(labels, index, label); }
    public void setLegends(String[] legends) { this.legends = legends; }
    public void setLegends(int index, String legend) { legends = put(legends, index, legend); }
    public void setValues(double[][] values) { this.values = (values == null) ? new double[0][0] : values; repaint(); }

    private static String[] put(String[] a, int i, String s)
    {
        if (i >= a.length)
            a = Arrays.copyOf(a, i + 1);
        a[i] = s;
        return a;
    }

    private static String at(String[] a, int i)
    {
        return (i < a.length && a[i] != null) ? a[i] : "";
    }

    protected void paintComponent(Graphics g)
    {
        int w = getWidth(), h = getHeight();
        g.setColor(getBackground());
        g.fillRect(0, 0, w, h);
        int n = 0;
        for (int s = 0; s < values.length; s++)
            n = Math.max(n, values[s].length);
        if (n == 0)
            return;
        // legend
        for (int s = 0; s < values.length && s < legends.length; s++) {
            g.setColor(COLORS[s % COLORS.length]);
            g.fillRect(w - 110, 10 + s * 15, 10, 10);
            g.setColor(Color.black);
            g.drawString(at(legends, s), w - 95, 20 + s * 15);
        }
        int x0 = 50, y0 = h - 30, cw = w - x0 - 120, ch = h - 50;
        if (type == 4) {
            double sum = 0;
            for (int i = 0; i < values[0].length; i++)
                sum += Math.abs(values[0][i]);
            int d = Math.min(cw, ch), start = 0;
            for (int i = 0; i < values[0].length && sum > 0; i++) {
                int arc = (int) Math.round(360 * Math.abs(values[0][i]) / sum);
                g.setColor(COLORS[i % COLORS.length]);
                g.fillArc(x0, 20, d, d, start, arc);
                start += arc;
            }
            return;
        }
        double max = 0, min = 0;
        for (int i = 0; i < n; i++) {
            double stack = 0;
            for (int s = 0; s < values.length; s++) {
                double v = (i < values[s].length) ? values[s][i] : 0;
                stack += v;
                max = Math.max(max, type == 0 ? stack : v);
                min = Math.min(min, type == 0 ? stack : v);
            }
        }
        double range = (max - min == 0) ? 1 : max - min;
        int zero = y0 - (int) (-min / range * ch);
        g.setColor(Color.lightGray);
        for (int k = 0; gridLines && k <= 4; k++)
            g.drawLine(x0, y0 - k * ch / 4, x0 + cw, y0 - k * ch / 4);
        g.setColor(Color.black);
        g.drawLine(x0, 20, x0, y0);
        g.drawLine(x0, zero, x0 + cw, zero);
        for (int k = 0; yValues && k <= 4; k++)
            g.drawString(String.valueOf((float) (min + range * k / 4)), 2, y0 - k * ch / 4);
        int step = cw / n;
        for (int i = 0; i < n; i++)
            g.drawString(at(labels, i), x0 + i * step + 2, h - 10);
        int[] base = new int[n];
        Arrays.fill(base, zero);
        for (int s = 0; s < values.length; s++) {
            g.setColor(COLORS[s % COLORS.length]);
            int px = -1, py = -1;
            for (int i = 0; i < values[s].length; i++) {
                int vy = (int) (values[s][i] / range * ch);
                int x = x0 + i * step;
                if (type == 0) {
                    g.fillRect(x + 2, Math.min(base[i], base[i] - vy), step - 4, Math.abs(vy));
                    base[i] -= vy;
                } else if (type == 5) {
                    int bw = Math.max(1, (step - 4) / values.length);
                    g.fillRect(x + 2 + s * bw, Math.min(zero, zero - vy), bw, Math.abs(vy));
                } else {
                    int cx = x + step / 2, cy = zero - vy;
                    if (type == 1)
                        g.fillOval(cx - 3, cy - 3, 6, 6);
                    else if (px >= 0 && type == 2)
                        g.drawLine(px, py, cx, cy);
                    else if (px >= 0)
                        g.fillPolygon(new int[] {px, cx, cx, px}, new int[] {py, cy, zero, zero}, 4);
                    px = cx;
                    py = cy;
                }
            }
        }
    }
}
