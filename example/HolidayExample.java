/*
 * Parses each command-line argument as a yyyyMMdd date, prints its day-status text, then requests
 * its work-day flag from HolidayUtils.
 */
import com.zenbevio.www.util.HolidayUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HolidayExample {
    public static void main(String[] args) throws Exception {
        for (String arg : args) {
            Date date = new SimpleDateFormat("yyyyMMdd").parse(arg);
            System.out.println(HolidayUtils.getDayStatusDesc(date));
            HolidayUtils.getIsWorkDay(date);
        }
    }
}
