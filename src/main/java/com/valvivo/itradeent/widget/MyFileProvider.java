/*
 * A FileProvider subclass that exposes its authority string as PROVIDER.
 */
package com.valvivo.itradeent.widget;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
    public final static String PROVIDER = "com.prinotor.itrade.provider";
}
