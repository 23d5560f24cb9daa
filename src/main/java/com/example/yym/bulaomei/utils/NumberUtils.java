package com.example.yym.bulaomei.utils;

import java.text.DecimalFormat;

public class NumberUtils {
	/**
	 * 格式化价格
	 */
	public static String formatPrice(double price){
		// Always two decimals, so 12.5 becomes "￥12.50".
		DecimalFormat df = new DecimalFormat("0.00");
		String format = "￥" + df.format(price);
		return format;
	}

	/**
	 * 格式化价格
	 */
	public static String formatNowPrice(double price){
		DecimalFormat df = new DecimalFormat("0.00");
		String format = "现价：￥" + df.format(price);
		return format;
	}

	/**
	 * 格式化价格
	 */
	public static String formatOrogionalPrice(double OrogionalPrice){
		DecimalFormat df = new DecimalFormat("0.00");
		String format = "市场价：￥" + df.format(OrogionalPrice);
		return format;
	}

	/**
	 * The "0" pattern rounds to a whole number, so "35.0" gives "月销：35笔". Text that is not a
	 * number throws NumberFormatException.
	 */
	public static String formatNum(String salses){
		DecimalFormat df = new DecimalFormat("0");
		String format = "月销：" + df.format(Double.parseDouble(salses)) + "笔";
		return format;
	}
	public static String formatSales(String pv){
		DecimalFormat df = new DecimalFormat("0");
		String format = "已售：" + df.format(Double.parseDouble(pv)) + "件";
		return format;
	}
	public static String formatPV(String sales){
		DecimalFormat df = new DecimalFormat("0");
		String format = "PV：" + df.format(Double.parseDouble(sales));
		return format;
	}
}
