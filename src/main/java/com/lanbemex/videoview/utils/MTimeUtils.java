/*
 * Turns a millisecond count into a clock-style label such as "1:02:05" or "01:05", with an hour
 * field only once the time reaches one hour.
 */
package com.lanbemex.videoview.utils;

public class MTimeUtils {

    public static String formatTime(int NotFormattedTime) {
        StringBuffer sb=new StringBuffer();
        // Integer division drops the sub-second part, so 1999 ms counts as 1 second.
        int formattedTime = NotFormattedTime / 1000;
        //计算出时
        int hour = formattedTime / 60 / 60;
        //计算出分
        int minute = (formattedTime - hour * 60 * 60)/ 60;
        //计算出秒
        int second = formattedTime - hour * 60 * 60 - minute * 60;
        // Example: 3725000 ms gives 3725 s, hour 1, minute 2, second 5, so this branch yields
        // "1:02:05"; 65000 ms skips it and yields "01:05".
        if(hour>=1){
            if(minute>=1){
                // A one-character minute or second gets a leading zero, so 5 is written "05".
                sb.append(hour+":"+(((String.valueOf(minute)).length()==1)?"0"+minute:minute)+":"+(((String.valueOf(second)).length()==1)?"0"+second:second));
            }else{
                sb.append(hour+":00:"+(((String.valueOf(second)).length()==1)?"0"+second:second));
            }
        }else{
            if(minute>=1){
                sb.append((((String.valueOf(minute)).length()==1)?"0"+minute:minute)+":"+(((String.valueOf(second)).length()==1)?"0"+second:second));
            }else{
                sb.append("00:"+(((String.valueOf(second)).length()==1)?"0"+second:second));
            }
        }
        return sb.toString();
    }

}
