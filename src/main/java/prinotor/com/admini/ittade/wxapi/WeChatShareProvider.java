/*
 * Subclasses FileProvider without changes, so it behaves exactly as FileProvider under its own
 * class name.
 */
package prinotor.com.admini.ittade.wxapi;

import androidx.core.content.FileProvider;

public class WeChatShareProvider extends FileProvider {
}
