/*
 * Builds display strings with Chinese labels. Prices always show two decimals after ￥. Count
 * strings are parsed as doubles and rounded to whole numbers.
 */
package com.example.yym.bulaomei.utils;

import java.text.DecimalFormat;

public class NumberUtils {
	/**
	 * 格式化价格
	 */
	public static String formatPrice(double price){
		DecimalFormat df = new DecimalFormat("0.00");
		return "￥" + df.format(price);
	}

	/**
	 * 格式化价格
	 */
	public static String formatNowPrice(double price){
		DecimalFormat df = new DecimalFormat("0.00");
		return "现价：￥" + df.format(price);
	}

	/**
	 * 格式化价格
	 */
	public static String formatOriginalPrice(double originalPrice){
		DecimalFormat df = new DecimalFormat("0.00");
		return "市场价：￥" + df.format(originalPrice);
	}

	public static String formatNum(String sales){
		// DecimalFormat "0" rounds half-even, so "12.6" prints 13 and "2.5" prints 2; a
		// non-numeric string throws NumberFormatException.
		DecimalFormat df = new DecimalFormat("0");
		return "月销：" + df.format(Double.parseDouble(sales)) + "笔";
	}
	public static String formatSales(String sales){
		DecimalFormat df = new DecimalFormat("0");
		return "已售：" + df.format(Double.parseDouble(sales)) + "件";
	}
	public static String formatPV(String pv){
		DecimalFormat df = new DecimalFormat("0");
		return "PV：" + df.format(Double.parseDouble(pv));
	}
}
