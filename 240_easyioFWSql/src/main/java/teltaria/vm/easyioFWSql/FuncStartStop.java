/*
 * Turns a reference date and time plus an offset in days, hours and minutes into start and stop
 * date and time strings, then pushes those strings to linked components. A change to a matching
 * configuration slot calls updateDateTime, which shifts the reference with DateTime nanoseconds,
 * formats both ends through writeDateTime and fires changed on the four output slots. When execute
 * is called, at most once every two seconds it copies each output buffer into its link targets
 * through updateLinkTarget. The four buffers, dt and timer are the shared state.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.Link;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class FuncStartStop extends Component {
  //////////////////////////////////////////////////////////////////////////
  // Component Callbacks
  //////////////////////////////////////////////////////////////////////////

  public void changed(Slot slot)
  {
    super.changed(slot);

    // start and stop date/time
    if (Str_n.startsWith(slot.name, KitConst.str0, Sys.context) != 0 ||
        Str_n.startsWith(slot.name, KitConst.str1, Sys.context) != 0 ||
        slot.name == KitConst.str2) updateDateTime();
  }

  /**
   * Ticks are in nanoseconds, so 2000000000 is two seconds; timer moves forward only after all
   * four strings have been pushed.
   */
  public void execute()
  {
    // update every 2 seconds
    if ((Sys_n.ticks(Sys.context) - timer) < 2000000000L)
        return;

    // update start date string
    updateLinkTarget(KitConst.str3, startDateStr);

    // update start time string
    updateLinkTarget(KitConst.str4, startTimeStr);

    // update stop date string
    updateLinkTarget(KitConst.str5, stopDateStr);

    // update stop time string
    updateLinkTarget(KitConst.str6, stopTimeStr);

    // reset timer
    timer = Sys_n.ticks(Sys.context);
  }

////////////////////////////////////////////////////////////////
// Internals
////////////////////////////////////////////////////////////////

  public void updateDateTime()
  {
    // initialise date time
    dt.reset();

    // if installed dateTimeStd kit, get the utc time zone offset
    DateTimeServiceStd dtServiceStd = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

    // Without the service, utcOffset keeps whatever dt.reset left, and the conversions below use
    // that offset.
    if (dtServiceStd != null) dt.utcOffset = dtServiceStd.utcOffset;

    // We need to start from a given date
    dt.year = (short)refYear;
    // These narrowing casts need month, day, hour and minute to fit a byte and the year to fit a
    // short, or the values wrap.
    dt.month = (byte)refMonth;
    dt.day = (byte)refDay;
    dt.hour = (byte)refHour;
    dt.minute = (byte)refMins;

    // start - stop offset in nanoseconds
    long offsetTime = optionDays * 86400000000000L + optionHours * 3600000000000L + optionMins * 60000000000L;

    // if time option is ahead
    if (timeOption == 0) offsetTime = -offsetTime;

    // Example: 1 day, 2 hours and 30 minutes gives 86400e9 + 7200e9 + 1800e9 = 95400000000000 ns,
    // computed in long. With timeOption 0 this is subtracted, so the calculated time becomes the
    // start and the reference becomes the stop.
    long refTime = dt.toNanos();

    dt.fromNanos(refTime + offsetTime);

    // choose which date/time to update
    if (timeOption == 0)
    {
        // start date/time = calculated time
        startDateStr.clear();
        startTimeStr.clear();

        // The masks widen the signed byte and short fields of dt to non-negative ints before
        // formatting.
        writeDateTime(startDateStr, startTimeStr, dt.day & 0x00FF, dt.month & 0x00FF, dt.year & 0xFFFF, dt.hour & 0x00FF, dt.minute & 0x00FF);

        // stop date/time = reference date/time
        stopDateStr.clear();
        stopTimeStr.clear();

        writeDateTime(stopDateStr, stopTimeStr, refDay, refMonth, refYear, refHour, refMins);

    } else
    {
        // start date/time = reference date/time
        startDateStr.clear();
        startTimeStr.clear();

        writeDateTime(startDateStr, startTimeStr, refDay, refMonth, refYear, refHour, refMins);

        // stop date/time = calculated time
        stopDateStr.clear();
        stopTimeStr.clear();

        writeDateTime(stopDateStr, stopTimeStr, dt.day & 0x00FF, dt.month & 0x00FF, dt.year & 0xFFFF, dt.hour & 0x00FF, dt.minute & 0x00FF);
    }

    // Each output slot is notified here, but copying the new strings into linked components waits
    // for the next execute.
    changed(KitConst.slotFuncStartStop_startDateStr);
    changed(KitConst.slotFuncStartStop_startTimeStr);
    changed(KitConst.slotFuncStartStop_stopDateStr);
    changed(KitConst.slotFuncStartStop_stopTimeStr);
  }

  /**
   * For each outgoing link whose source slot is named name, copies value into the target
   * component's buffer slot; slot indexes are masked to 0-255 and component ids to 0-65535.
   */
  public void updateLinkTarget(StrRef name, Buf value)
  {
    for (Link li = linksFrom; li != null; li = li.nextFrom)
    {
        if (Str_n.equals(this.type.slot(li.fromSlot & 0xFF).name, name, Sys.context) != 0)
        {
            Component comp = Sys.app.lookup(li.toComp & 0xFFFF);

            // A link whose target id does not resolve to a component is skipped.
            if (comp != null)
            {
                Slot slot = comp.type.slot(li.toSlot & 0xFF);

                Buf buf = Component_n.getBuf(comp, slot, Sys.context);

                // Copying and notifying only when the text differs keeps an unchanged value from
                // firing changed on the target every two seconds.
                if (Str_n.equals(Buf_n.toStr(value, Sys.context), Buf_n.toStr(buf, Sys.context), Sys.context) == 0)
                {
                    // update module input
                    buf.copyFromBuf(value);

                    comp.changed(slot);
                }
            }
        }
    }
  }

  /**
   * Builds day, month and year modulo 2000 joined by KitConst.str8, then hour and minute with no
   * separator between them; any field below 10 gets KitConst.str7 in front.
   */
  public void writeDateTime(Buf dateStr, Buf timeStr, int day, int month, int year, int hour, int minute)
  {
    dateStr.clear();

    if (day < 10) dateStr.concat(KitConst.str7);

    dateStr.concat(Sys_n.intStr(day, Sys.context));

    dateStr.concat(KitConst.str8);

    if (month < 10) dateStr.concat(KitConst.str7);

    dateStr.concat(Sys_n.intStr(month, Sys.context));

    dateStr.concat(KitConst.str8);

    // Example: 2024 gives 24, while 2005 gives 5, which is below 10 and so gets the prefix.
    if ((year % 2000) < 10) dateStr.concat(KitConst.str7);

    dateStr.concat(Sys_n.intStr(year % 2000, Sys.context));

    timeStr.clear();

    if (hour < 10) timeStr.concat(KitConst.str7);

    timeStr.concat(Sys_n.intStr(hour, Sys.context));

    if (minute < 10) timeStr.concat(KitConst.str7);

    timeStr.concat(Sys_n.intStr(minute, Sys.context));
  }

  //////////////////////////////////////////////////////////////////////////
  // Fields
  //////////////////////////////////////////////////////////////////////////
  public Buf startDateStr = new Buf(); // Start Date LinkFrom
  public Buf startTimeStr = new Buf(); // Start Time LinkFrom
  public Buf stopDateStr = new Buf(); // Stop Date LinkFrom
  public Buf stopTimeStr = new Buf(); // Stop Time LinkFrom
  public int refYear; // Year
  public int refMonth; // Month
  public int refDay; // Day
  public int refHour; // Hour
  public int refMins; // Mins
  public static StrRef optionRange;     // Option
  public int timeOption;               // Time Option
  public int optionDays; // Option Days
  public int optionHours; // Option Hours
  public int optionMins; // Option Mins
  /**
   * Tick count of the last push in execute; it starts at 0.
   */
  public long timer;              // timer
  /**
   * Scratch DateTime that every updateDateTime call resets and reuses.
   */
  public DateTime dt = new DateTime(); // our date/time

  //////////////////////////////////////////////////////////////////////////
  // Virtuals
  //////////////////////////////////////////////////////////////////////////
  public void _iInit()
  {
    super._iInit();

    this.type = KitConst.typeFuncStartStop;
    // Capacities of 9 for the date and 5 for the time bound the formatted strings.
    startDateStr._iInit(9);
    startDateStr.copyFromStr(KitConst.str9);
    startTimeStr._iInit(5);
    startTimeStr.copyFromStr(KitConst.str10);
    stopDateStr._iInit(9);
    stopDateStr.copyFromStr(KitConst.str11);
    stopTimeStr._iInit(5);
    stopTimeStr.copyFromStr(KitConst.str12);
    this.timeOption = 0;
    this.optionDays = 0;
    this.optionHours = 0;
    this.optionMins = 0;
    this.timer = 0;
    dt._iInit();
  }
}
