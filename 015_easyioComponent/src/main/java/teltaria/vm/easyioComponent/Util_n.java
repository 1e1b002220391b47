/*
 * The PID calls hand the whole SDPIDData to a fresh PIDUtil on each run, so no loop state lives
 * here. isDayZone and isHoliday read time only through Lib_n, so a clock moved by setCurDate or
 * setCurTime moves them too. getDUI5 only rounds and masks the input value.
 */
package teltaria.vm.easyioComponent;

import java.time.LocalDate;

import teltaria.vm.easyio.Lib_n;
import teltaria.vm.easyioHvac.PIDUtil;

/**
 * Natives of the easyioComponent kit: the PID single and sequence loops on an SDPIDData, the day
 * zone and holiday tests on the controller's clock (easyio.Lib_n), and the DEM5 input decode.
 */
public class Util_n
{
  /**
   * One run of the single-sided loop. The loop's whole state lives in data; the maths is the
   * program's own Java port of the loop (easyioHvac.PIDUtil).
   */
  public static void PIDSingleLoop(SDPIDData data, Object ctx)
  {
    // A new PIDUtil is made on every call, so anything that must survive between runs has to be
    // kept in data.
    new PIDUtil().TeltariaPIDSingleLoop(data);
  }

  /** One run of the two-sided (sequence) loop: output above the high set point, reverseOutput below the low one. */
  public static void PIDSequenceLoop(SDPIDData data, Object ctx)
  {
    new PIDUtil().TeltariaPIDSequenceLoop(data);
  }

  /**
   * The five contact states that DEM5 reads from one input: the input's whole-number value, bit 0x10
   * for contact 1 down to 0x01 for contact 5.
   */
  public static int getDUI5(float in, Object ctx)
  {
    // NaN and negative values report all contacts open.
    if (Float.isNaN(in) || in < 0)
      return 0;
    // Example: 20.6 rounds to 21 = 0x15, which means contacts 1, 3 and 5. Values above 31 keep
    // only their low five bits.
    return Math.round(in) & 0x1F;
  }

  /**
   * 1 when the clock's hour and minute lie in one of the four periods [start, stop). A period whose
   * stop is before its start runs over midnight; one whose start equals its stop is unused.
   */
  public static byte isDayZone(SDDayZoneSet z, Object ctx)
  {
    // Minutes since midnight, 0 to 1439.
    int now = Lib_n.getHourMinCount(ctx);
    boolean in = inZone(now, z.startHour1, z.startMin1, z.stopHour1, z.stopMin1)
      || inZone(now, z.startHour2, z.startMin2, z.stopHour2, z.stopMin2)
      || inZone(now, z.startHour3, z.startMin3, z.stopHour3, z.stopMin3)
      || inZone(now, z.startHour4, z.startMin4, z.stopHour4, z.stopMin4);
    return (byte)(in ? 1 : 0);
  }

  private static boolean inZone(int now, byte startHour, byte startMin, byte stopHour, byte stopMin)
  {
    // The hour and minute bytes are read unsigned and are not range-checked.
    int start = (startHour & 0xFF) * 60 + (startMin & 0xFF);
    int stop = (stopHour & 0xFF) * 60 + (stopMin & 0xFF);
    if (start == stop)
      return false;
    if (start < stop)
      return now >= start && now < stop;
    // Example: 22:00 to 06:00 gives start 1320 and stop 360. 23:30 (1410) and 05:00 (300) are
    // inside, and 12:00 (720) is not.
    return now >= start || now < stop;
  }

  /**
   * The number (1 to 8) of the first entry that names today's date, or 0. An entry with month or day
   * 0 is unused; year 0 matches every year.
   */
  public static int isHoliday(SDHolidaySet h, Object ctx)
  {
    // The day count is turned back into a date so that month, day and year can be compared.
    LocalDate today = LocalDate.ofEpochDay(Lib_n.getDateCount(ctx));
    short[] years = { h.year1, h.year2, h.year3, h.year4, h.year5, h.year6, h.year7, h.year8 };
    byte[] months = { h.month1, h.month2, h.month3, h.month4, h.month5, h.month6, h.month7, h.month8 };
    byte[] days = { h.day1, h.day2, h.day3, h.day4, h.day5, h.day6, h.day7, h.day8 };
    for (int i = 0; i < 8; i++)
    {
      // The reads are unsigned, so a year can be up to 65535.
      int month = months[i] & 0xFF, day = days[i] & 0xFF, year = years[i] & 0xFFFF;
      if (month == 0 || day == 0)
        continue;
      // Entries are checked in order, so when several match, the lowest number is reported.
      if (month == today.getMonthValue() && day == today.getDayOfMonth() && (year == 0 || year == today.getYear()))
        return i + 1;
    }
    return 0;
  }
}
