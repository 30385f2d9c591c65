/*
 * Holds one grid cell's column span, row span and position, set by the constructor, plus the
 * HappyTop goods shown in it.
 */
package cn.ixlalor.wantease.entity;

/**
 * One cell of the happy goods grid: its spans, its position and the goods it shows.
 */
public class DemoItem {
    /**
     * The spans are plain ints with no range check; zero or negative values pass through
     * unchanged.
     */
    private int columnSpan;
    private int rowSpan;
    private int position;
    private HappyTop goods;

    /**
     * goods is not a constructor argument, so it stays null until setGoods is called.
     */
    public DemoItem(int columnSpan, int rowSpan, int position) {
        this.columnSpan = columnSpan;
        this.rowSpan = rowSpan;
        this.position = position;
    }

    public int getColumnSpan() {
        return columnSpan;
    }

    public void setColumnSpan(int columnSpan) {
        this.columnSpan = columnSpan;
    }

    public int getRowSpan() {
        return rowSpan;
    }

    public void setRowSpan(int rowSpan) {
        this.rowSpan = rowSpan;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public HappyTop getGoods() {
        return goods;
    }

    public void setGoods(HappyTop goods) {
        this.goods = goods;
    }
}
