/*
 * Holds the component ids of up to 32 calendar events and, once checkEntry is set, scans them on
 * each execute to drive the out slot and the activeEvent text from the first error-free active
 * event. Events add and remove their ids through registerCalendar and unregisterCalendar, which
 * keep the ids packed at the front of calEvents, with entrySize as the count. The create methods
 * build date, date-range and week-and-day child components via schUtil.addCompBySyncId and clamp
 * each field before storing it. updateLastSync and notifyChanges set and clear the isSync flag.
 */
package teltaria.vm.easyioFSAdvSchedule;

import teltaria.vm.StrRef;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Folder;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class calendar extends Component
{
  /**
   * Sized to 16 by _iInit; removeSameSyncId compares its text against sibling calendars.
   */
  public Buf syncId = new Buf();
  public int bacnetCalId;
  public byte isSync;
  public Buf lastSync = new Buf();
  public byte out;
  public Buf activeEvent = new Buf();

  /**
   * Nonzero enables the scan in execute; triggerCheck sets it and only _iInit clears it here.
   */
  public byte checkEntry;
  /**
   * Count of valid ids at the front of calEvents, kept within 0..32.
   */
  public int entrySize;
  public static int MAX_CAL_EVENT;
  /**
   * unregisterCalendar zeroes the slot it vacates when it shifts ids down.
   */
  public int[] calEvents = new int[32];

  public byte started;

  public void start()
  {
    started = 1;
  }

  public void execute()
  {
    // The first active event wins: the loop returns right after setting out to 1, so later active
    // events are neither checked nor reported. Missing ids, non-calEvent components and events
    // with isError set are skipped.
    if (checkEntry != 0)
    {
      for (int i = 0; i < entrySize; i++)
      {
        calEvent event = getCalEventByIndex(i);
        if (event == null || event.isError != 0)
          continue;
        
        if (event.isActive() != 0)
        {
          updateActiveEvent(event.name, Buf_n.toStr(event.eventConfig, Sys.context));
          setBool(KitConst.slotcalendar_out, (byte)1);
          return;
        }
      }
      
      // Reached only when no registered event is active, which includes an empty table.
      setBool(KitConst.slotcalendar_out, (byte)0);
      updateActiveEvent(KitConst.str13, KitConst.str13);
    }
  }

  public void changed(Slot slot)
  {
    super.changed(slot);

    // The slot name is compared by reference, and removeSameSyncId runs only when syncId currently
    // holds text.
    if (slot.name == KitConst.str18 && Str_n.length(Buf_n.toStr(syncId, Sys.context), Sys.context) > 0)
    {
      removeSameSyncId();
    }
  }

  // component whose parent is a folder under scheduleService is valid calendar
  public Folder getParentFolder()
  {
    Component comp = Sys.app.lookup(parent & 0xffff);
    if (comp == null || comp.type.is(teltaria.vm.sys.KitConst.typeFolder) == 0 || Str_n.equals(comp.name, KitConst.str39, Sys.context) == 0)
      return null;
    
    Component service = Sys.app.lookup(comp.parent & 0xffff);
    if (service == null || service.type.is(KitConst.typescheduleService) == 0)
      return null;
    
    return (Folder)comp;
  }

  /**
   * Returns the index where the id was stored, or -1 once all 32 slots are full. Duplicate ids are
   * not checked. For example, with entrySize 3 the id goes into index 3, entrySize becomes 4, and
   * 3 is returned.
   */
  public int registerCalendar(int calEventId)
  {
    if (entrySize >= 32) return -1;
    calEvents[entrySize++] = calEventId;
    return entrySize - 1;
  }

  /**
   * pos must be 0..31, or the array access throws. If pos no longer holds the id, the id is looked
   * up in the table; an id not found removes nothing. The result is 0 only for an empty calendar.
   */
  public byte unregisterCalendar(int calEventId, int pos)
  {
    if (entrySize == 0) return (byte)0;
    
    if (calEvents[pos] != calEventId)
    {
      pos = -1;
      for (int i = 0; i < entrySize; i++)
      {
        if (calEvents[i] == calEventId) { pos = i; break; }
      }
    }
    if (pos >= 0)
    {
      // Shifts the later ids down one place to keep the table packed. For example, [5,8,9] with
      // pos 1 becomes [5,9,0] and entrySize 2.
      for (int i = pos; i < entrySize - 1; i++)
      {
        calEvents[i] = calEvents[i + 1];
      }
      entrySize--;
      calEvents[entrySize] = 0;
    }
    
    return (byte)1;
  }

  /**
   * Only a negative pos is rejected, and execute passes 0..entrySize-1. The id is type-checked
   * after lookup, so a stale id gives null.
   */
  public calEvent getCalEventByIndex(int pos)
  {
    if (pos < 0) return null;
    
    int eventId = calEvents[pos];
    
    Component comp = Sys.app.lookup(eventId);
    
    if (comp != null && comp.type.is(KitConst.typecalEvent) != 0)
      return (calEvent) comp;
    
    return null;
  }

  public void triggerCheck()
  {
    checkEntry = 1;
  }

  /**
   * If both name and config have zero length, the slot gets str40; otherwise it gets str41 + name
   * + str42 + config. changed fires in both cases.
   */
  public void updateActiveEvent(StrRef calEventName, StrRef config)
  {
    if (Str_n.length(calEventName, Sys.context) == 0 && Str_n.length(config, Sys.context) == 0)
    {
      activeEvent.copyFromStr(KitConst.str40);
    }
    else
    {
      activeEvent.copyFromStr(KitConst.str41);
      activeEvent.concat(calEventName);
      activeEvent.concat(KitConst.str42);
      activeEvent.concat(config);
    }
    
    changed(KitConst.slotcalendar_activeEvent);
  }

  /**
   * Writes year, month, day, hour, minute and second, padding each single-digit field with str5.
   * The byte fields are masked with 0xff so they are read as 0..255.
   */
  public void updateLastSync()
  {
    DateTimeServiceStd ts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (ts != null)
    {
      lastSync.clear();
      lastSync.concat(Sys_n.intStr(ts.year, Sys.context));
      lastSync.concat(KitConst.str20);
      if ((ts.month&0xff) < 10)
      {
        lastSync.concat(KitConst.str5);
      }
      lastSync.concat(Sys_n.intStr(ts.month&0xff, Sys.context));
      lastSync.concat(KitConst.str20);
      if ((ts.day&0xff) < 10)
      {
        lastSync.concat(KitConst.str5);
      }
      lastSync.concat(Sys_n.intStr(ts.day&0xff, Sys.context));
      lastSync.concat(KitConst.str21);
      if ((ts.hour&0xff) < 10)
      {
        lastSync.concat(KitConst.str5);
      }
      lastSync.concat(Sys_n.intStr(ts.hour&0xff, Sys.context));
      lastSync.concat(KitConst.str22);
      if ((ts.minute&0xff) < 10)
      {
        lastSync.concat(KitConst.str5);
      }
      lastSync.concat(Sys_n.intStr(ts.minute&0xff, Sys.context));
      lastSync.concat(KitConst.str22);
      if ((ts.second&0xff) < 10)
      {
        lastSync.concat(KitConst.str5);
      }
      lastSync.concat(Sys_n.intStr(ts.second&0xff, Sys.context));
      // The offset is treated as seconds. It is shown in hours when it divides by 3600, otherwise
      // raw: 7200 gives intStr(2) between str23 and str24, and 1800 gives 1800 between str23 and
      // str25.
      int time = ts.utcOffset;
      if (time % 3600 == 0)
      {
        lastSync.concat(KitConst.str23).concat(Sys_n.intStr(time/3600, Sys.context)).concat(KitConst.str24);
      }
      else
      {
        lastSync.concat(KitConst.str23).concat(Sys_n.intStr(time, Sys.context)).concat(KitConst.str25);
      }
      changed(KitConst.slotcalendar_lastSync);
    }
    // isSync is set even when there is no date-time service; in that case lastSync keeps its old
    // text.
    setBool(KitConst.slotcalendar_isSync, (byte)1);
  }

  public void notifyChanges()
  {
    // While the app is not running, isSync is left as it is.
    if (Sys.app.isRunning() != 0)
    {
      setBool(KitConst.slotcalendar_isSync, (byte)0);
    }
  }

  /**
   * Returns null when addCompBySyncId gives no component. Years above 2155 are stored as 2155. A
   * month outside 0..12 or a doW outside 0..7 is stored as 0.
   */
  public calEvent createDate(StrRef syncId, StrRef name, SCH_DATE dateConfig)
  {
    Component comp = schUtil.addCompBySyncId(this, syncId, KitConst.typecalDate, name);
    if (comp == null) return null;
    
    calDate date = (calDate) comp;
    
    if (dateConfig.year > 2155)
    {
      date.setInt(KitConst.slotcalDate_year, 2155);
    }
    else
    {
      date.setInt(KitConst.slotcalDate_year, dateConfig.year);
    }
    if (dateConfig.month < 0 || dateConfig.month > 12)
    {
      date.setInt(KitConst.slotcalDate_month, 0);
    }
    else
    {
      date.setInt(KitConst.slotcalDate_month, dateConfig.month);
    }
    // The day limit reads back the year and month just stored, passing year 2155 as 0 and month 0
    // as 1. So year 2155 with month 0 checks the day against lastDayOfMonth(0, 1), and a negative
    // day or one past that limit becomes 0.
    int y = date.year == 2155 ? 0 : date.year;
    int m = date.month == 0 ? 1 : date.month;
    int lastDay = schUtil.lastDayOfMonth(y, m);
    if (dateConfig.day < 0 || dateConfig.day > lastDay)
    {
      date.setInt(KitConst.slotcalDate_day, 0);
    }
    else
    {
      date.setInt(KitConst.slotcalDate_day, dateConfig.day);
    }
    if (dateConfig.doW < 0 || dateConfig.doW > 7)
    {
      date.setInt(KitConst.slotcalDate_doW, 0);
    }
    else
    {
      date.setInt(KitConst.slotcalDate_doW, dateConfig.doW);
    }
    
    return (calEvent) comp;
  }

  /**
   * Clamps the start and end parts the same way createDate does, each part on its own, and checks
   * each day against its own part's year and month.
   */
  public calEvent createDateRange(StrRef syncId, StrRef name, SCH_DATERANGE dateConfig)
  {
    Component comp = schUtil.addCompBySyncId(this, syncId, KitConst.typecalDateRange, name);
    if (comp == null) return null;
    
    calDateRange range = (calDateRange) comp;

    if (dateConfig.startYear > 2155)
    {
      range.setInt(KitConst.slotcalDateRange_startYear, 2155);
    }
    else
    {
      range.setInt(KitConst.slotcalDateRange_startYear, dateConfig.startYear);
    }
    if (dateConfig.startMonth < 0 || dateConfig.startMonth > 12)
    {
      range.setInt(KitConst.slotcalDateRange_startMonth, 0);
    }
    else
    {
      range.setInt(KitConst.slotcalDateRange_startMonth, dateConfig.startMonth);
    }
    int y = range.startYear == 2155 ? 0 : range.startYear;
    int m = range.startMonth == 0 ? 1 : range.startMonth;
    int lastDay = schUtil.lastDayOfMonth(y, m);
    if (dateConfig.startDay < 0 || dateConfig.startDay > lastDay)
    {
      range.setInt(KitConst.slotcalDateRange_startDay, 0);
    }
    else
    {
      range.setInt(KitConst.slotcalDateRange_startDay, dateConfig.startDay);
    }
    if (dateConfig.startDoW < 0 || dateConfig.startDoW > 7)
    {
      range.setInt(KitConst.slotcalDateRange_startDoW, 0);
    }
    else
    {
      range.setInt(KitConst.slotcalDateRange_startDoW, dateConfig.startDoW);
    }
    if (dateConfig.endYear > 2155)
    {
      range.setInt(KitConst.slotcalDateRange_endYear, 2155);
    }
    else
    {
      range.setInt(KitConst.slotcalDateRange_endYear, dateConfig.endYear);
    }
    if (dateConfig.endMonth < 0 || dateConfig.endMonth > 12)
    {
      range.setInt(KitConst.slotcalDateRange_endMonth, 0);
    }
    else
    {
      range.setInt(KitConst.slotcalDateRange_endMonth, dateConfig.endMonth);
    }
    y = range.endYear == 2155 ? 0 : range.endYear;
    m = range.endMonth == 0 ? 1 : range.endMonth;
    lastDay = schUtil.lastDayOfMonth(y, m);
    if (dateConfig.endDay < 0 || dateConfig.endDay > lastDay)
    {
      range.setInt(KitConst.slotcalDateRange_endDay, 0);
    }
    else
    {
      range.setInt(KitConst.slotcalDateRange_endDay, dateConfig.endDay);
    }
    if (dateConfig.endDoW < 0 || dateConfig.endDoW > 7)
    {
      range.setInt(KitConst.slotcalDateRange_endDoW, 0);
    }
    else
    {
      range.setInt(KitConst.slotcalDateRange_endDoW, dateConfig.endDoW);
    }
    
    return (calEvent) comp;
  }

  /**
   * Month accepts 0..14, weekOfMonth 0..6 and doW 0..7; a value outside its range is stored as 0.
   */
  public calEvent createWeekNDay(StrRef syncId, StrRef name, SCH_WEEKNDAY weekNdayConfig)
  {
    Component comp = schUtil.addCompBySyncId(this, syncId, KitConst.typecalWeekNDay, name);
    if (comp == null) return null;
    
    calWeekNDay wd = (calWeekNDay) comp;

    if (weekNdayConfig.month < 0 || weekNdayConfig.month > 14)
    {
      wd.setInt(KitConst.slotcalWeekNDay_month, 0);
    }
    else
    {
      wd.setInt(KitConst.slotcalWeekNDay_month, weekNdayConfig.month);
    }
    if (weekNdayConfig.weekOfMonth < 0 || weekNdayConfig.weekOfMonth > 6)
    {
      wd.setInt(KitConst.slotcalWeekNDay_weekOfMonth, 0);
    }
    else
    {
      wd.setInt(KitConst.slotcalWeekNDay_weekOfMonth, weekNdayConfig.weekOfMonth);
    }
    if (weekNdayConfig.doW < 0 || weekNdayConfig.doW > 7)
    {
      wd.setInt(KitConst.slotcalWeekNDay_doW, 0);
    }
    else
    {
      wd.setInt(KitConst.slotcalWeekNDay_doW, weekNdayConfig.doW);
    }
    
    return (calEvent) comp;
  }

  /**
   * Walks the folder's children through nextSibling links. Every other calendar whose syncId text
   * equals this one's gets str13 copied into its syncId and changed fired. Nothing happens when
   * getParentFolder returns null, and this calendar is skipped by comparing the masked ids.
   */
  public void removeSameSyncId()
  {
    Folder schService = getParentFolder();
    int myId = id & 0xffff;

    if (schService != null)
    {
      for (Component comp = Sys.app.lookup(schService.children & 0xffff); comp != null;
              comp = Sys.app.lookup(comp.nextSibling & 0xffff))
      {
        if (comp.type.is(KitConst.typecalendar) != 0 && (comp.id & 0xffff) != myId &&
                Str_n.equals(Buf_n.toStr(((calendar)comp).syncId, Sys.context), Buf_n.toStr(syncId, Sys.context), Sys.context) != 0)
        {
          // clear the duplicate syncId on the other calendar

          ((calendar)comp).syncId.copyFromStr(KitConst.str13);
          ((calendar)comp).changed(KitConst.slotcalendar_syncId);
        }
      }
    }
  }
  
  /**
   * entrySize 0 starts an empty event table, and bacnetCalId starts at -1.
   */
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typecalendar;
    syncId._iInit(16);
    syncId.copyFromStr(KitConst.str13);
    bacnetCalId = -1;
    lastSync._iInit(32);
    activeEvent._iInit(128);
    checkEntry = 0;
    entrySize = 0;
    started = 0;
  }
}
