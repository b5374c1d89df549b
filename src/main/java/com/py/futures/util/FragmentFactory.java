/*
 * Maps a tab position from 0 to 3 to a fragment that is created on first request and then held in
 * a static field, so later calls for the same position return the same instance. The cache is
 * never cleared, so each fragment lives as long as this class stays loaded.
 */
package com.py.futures.util;

import com.py.futures.base.BaseV4Fragment;
import com.py.futures.fragment.HomeFragment;
import com.py.futures.fragment.MeFragment;
import com.py.futures.fragment.MessageFragment;
import com.py.futures.fragment.RankFragment;

public class FragmentFactory {
    private static HomeFragment homeFragment = null;
    private static RankFragment rankFragment = null;
    private static MessageFragment messageFragment = null;
    private static MeFragment meFragment = null;



    /**
     * Position 0 gives HomeFragment, 1 RankFragment, 2 MessageFragment and 3 MeFragment, each
     * created only when its field is still null.
     */
    public static BaseV4Fragment getFragment(int position) {
        BaseV4Fragment baseV4Fragment = null;
        switch (position) {
            case 0:
                if (homeFragment==null)
                {
                    homeFragment = new HomeFragment();
                }
                baseV4Fragment = homeFragment;
                break;

            case 1:
                if (rankFragment == null) {
                    rankFragment = new RankFragment();
                }
                baseV4Fragment = rankFragment;
                break;
            //消息

            case 2:
                if (messageFragment == null) {
                    messageFragment = new MessageFragment();
                }
                baseV4Fragment = messageFragment;
                break;
            //我的

            case 3:

                if (meFragment == null) {
                    meFragment = new MeFragment();
                }
                baseV4Fragment = meFragment;

                break;

            // Any other position, such as -1 or 4, leaves the result null, so callers must handle
            // a null return.
            default:
                break;
        }
        return baseV4Fragment;
    }
}
