// Stand-in for TalkingData's analytics SDK (not served by any registry): account types only.
package com.tendcloud.tenddata;

public class TDAccount {

    public enum AccountType {
        REGISTERED
    }
}
