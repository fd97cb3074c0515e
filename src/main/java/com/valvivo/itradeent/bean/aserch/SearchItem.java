/*
 * Lets any search result report its result tab as an int code.
 */
package com.valvivo.itradeent.bean.aserch;

public interface SearchItem {
    int getTabType();
}
