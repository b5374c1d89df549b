package com.py.futures.fragment;

// 首页榜单第 4 页，同排行页
public class HomeRankFragment4 extends RankFragment4 {
}
