package com.py.futures.fragment;

// 首页榜单第 3 页，同排行页
public class HomeRankFragment3 extends RankFragment3 {
}
