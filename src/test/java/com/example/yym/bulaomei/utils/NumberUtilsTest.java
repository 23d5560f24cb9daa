/*
 * Pins NumberUtils' label formats: prices get a yuan sign and two decimals, counts are parsed from
 * strings and rounded to whole numbers, and text that is no number throws NumberFormatException.
 */
package com.example.yym.bulaomei.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberUtilsTest {

    @Test
    public void priceLabelsKeepTwoDecimals() {
        assertEquals("￥12.50", NumberUtils.formatPrice(12.5));
        assertEquals("现价：￥3.00", NumberUtils.formatNowPrice(3));
        assertEquals("市场价：￥9.90", NumberUtils.formatOriginalPrice(9.9));
    }

    @Test
    public void countLabelsRoundToAWholeNumber() {
        assertEquals("月销：35笔", NumberUtils.formatNum("35.0"));
        // 7.6 becomes 8, so counts are rounded, not truncated.
        assertEquals("已售：8件", NumberUtils.formatSales("7.6"));
        assertEquals("PV：12", NumberUtils.formatPV("12"));
    }

    @Test(expected = NumberFormatException.class)
    public void countLabelOfTextThatIsNoNumberThrows() {
        NumberUtils.formatNum("many");
    }
}
