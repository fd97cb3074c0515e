/*
 * Watches SMS content and extracts six-digit codes from messages whose body contains "itrade".
 * Each code found is sent to the given handler as a Message with what 11000 and the code as obj,
 * and is also kept in lastCode. readSmsInbox scans the inbox once, newest first, and stops at the
 * first match. onChange runs through the handler passed to the superclass and checks only the
 * newest inbox message.
 */
package app.dialog2;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

//注册监听短信:利用观察者模式监听
public class SmsCodeObserver extends ContentObserver {
    private Context context;

    //验证码
    private String lastCode;

    private Handler handler;

    public SmsCodeObserver(Context context, Handler handler) {
        super(handler);
        this.context = context;
        this.handler = handler;
    }

    //进来自动扫一次是有收件有短信
    public void readSmsInbox() {
        Uri INBOX = Uri.parse("content://sms/inbox");// 收件箱
        ContentResolver resolver = context.getContentResolver();
        Cursor cusor = resolver.query(INBOX, null, null, null, "date desc");

        if (cusor != null) {
            while (cusor.moveToNext()) {
                String number = cusor.getString(cusor.getColumnIndex("address"));//手机号
                String body = cusor.getString(cusor.getColumnIndex("body"));//短信内容
                //短信内容包含itrade才处理
                if (body.contains("itrade")) {
                    // The first run of six digits wins: "itrade code 123456" gives "123456", and
                    // "12345678" also gives "123456".
                    Pattern p = Pattern.compile("(\\d{6})");// 6位验证码
                    Matcher m = p.matcher(body);
                    if (m.find()) {
                        String res = m.group(0);
                        lastCode = res;
                        Message message = Message.obtain();//获取一个空消息
                        message.what = 11000;
                        message.obj = res;
                        handler.sendMessage(message);
                        // Stops at the newest matching message, because the query sorts by date in
                        // descending order.
                        break;

                    }
                }
            }
            cusor.close();
        }
    }

    // 当系统收到新短信时会调用此方法
    @Override
    public void onChange(boolean selfChange, Uri uri) {
        // Notifications for the raw SMS URI are ignored; any other change URI leads to a read of
        // the inbox.
        if (uri.toString().equals("content://sms/raw")) {
            return;
        }
        Uri INBOX = Uri.parse("content://sms/inbox");
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(INBOX, null, null, null, "date desc");
        if (cursor != null) {
            // Only the newest message is examined. If it lacks "itrade", the cursor is closed and
            // nothing is sent, even when an older message would match.
            if (cursor.moveToFirst()) {
                // 手机号
                String number = cursor.getString(cursor.getColumnIndex("address"));
                // 短信内容
                String body = cursor.getString(cursor.getColumnIndex("body"));
                //短信内容包含itrade才处理
                if (!body.contains("itrade")) {
                    cursor.close();
                    return;
                }

                // 截取6位
                Pattern p = Pattern.compile("(\\d{6})");
                Matcher m = p.matcher(body);
                if (m.find()) {
                    String res = m.group(0);
                    lastCode = res;
                    Message message = Message.obtain();//获取一个空消息
                    message.what = 11000;
                    message.obj = res;
                    handler.sendMessage(message);

                }
            }
            cursor.close();
        }
    }
}
