/*
 * Calendar component that keeps up to 32 registered child event ids. It sets out to 1 when the
 * first error-free active event is found, recording that event in activeEvent. Events register and
 * unregister themselves and raise checkEntry to request a rescan. notifyChanges and updateLastSync
 * toggle isSync, with lastSync holding a formatted timestamp. The create methods add or find child
 * events by syncId and store their fields with out-of-range values replaced. When syncId changes,
 * sibling calendars under a specific folder of a schedule service that share it have their syncId
 * cleared.
 */
package teltaria.vm.easyioFWAdvSchedule;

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

public class calendar
  extends Component
{
  public Buf syncId = new Buf();

  public int bacnetCalId;

  /**
   * Set to 1 by updateLastSync and set to 0 by notifyChanges while the app runs.
   */
  public byte isSync;

  public Buf lastSync = new Buf();

  public byte  out;

  public Buf activeEvent = new Buf();


  /**
   * Raised by triggerCheck, which events call; execute scans the events only while it is nonzero.
   */
  public byte checkEntry;

  /**
   * Number of used entries in calEvents; ids are packed in slots 0 to entrySize-1.
   */
  public int entrySize;

  public static int MAX_CAL_EVENT;
  /**
   * Component ids of registered events in registration order; registerCalendar refuses a 33rd
   * entry.
   */
  public int[] calEvents = new int[32];

  public byte started;

  public void start()
  {
    started = 1;
  }

  /**
   * Events are scanned in registration order and the first one that is error-free and active wins,
   * so order decides which event activeEvent names when several match. If none match, out becomes
   * 0 and the same constant is passed as both name and config.
   */
  public void execute()
  {
    if ( checkEntry != 0 )
    {
      for (int i=0;i<entrySize;i++)
      {
        calEvent curCalEvent = getCalEventByIndex(i);
        // Ids whose component no longer exists or is not an event yield null and are skipped.
        if ( curCalEvent == null ) continue;

        if ( curCalEvent.isError != 0 || curCalEvent.isActive() == 0 )
        {
          continue;
        }
        else
        {
          updateActiveEvent(curCalEvent.name, Buf_n.toStr(curCalEvent.eventConfig, Sys.context));
          this.setBool(KitConst.slotcalendar_out, (byte) 1);
          return;
        }
      }

      this.setBool(KitConst.slotcalendar_out, (byte) 0);
      updateActiveEvent(KitConst.str51, KitConst.str51);
    }
  }

  public void changed(Slot slot)
  {
    super.changed(slot);

    // The slot name is compared by reference against the constant, and duplicates are removed only
    // when syncId is non-empty.
    if ( (slot.name == KitConst.str23) && (Str_n.length(Buf_n.toStr(syncId, Sys.context), Sys.context) > 0) )
    {
      removeSameSyncId();
    }
  }

  /**
   * Returns the parent only if it is a Folder named KitConst.str73 whose own parent is a schedule
   * service; any other layout gives null.
   */
  public Folder getParentFolder()
  {
    int pParent = super.parent & 0xffff;
    Component Parent = Sys.app.lookup(pParent);
    if ( Parent == null || Parent.type.is(teltaria.vm.sys.KitConst.typeFolder) == 0 || Str_n.equals(Parent.name, KitConst.str73, Sys.context) == 0 )
    {
      return null;
    }
    Folder folder = (Folder) Parent;
    pParent = Parent.parent & 0xffff;
    Parent = Sys.app.lookup(pParent);
    if ( Parent == null  || Parent.type.is(KitConst.typescheduleService) == 0)
    {
      return null;
    }

    return folder;
  }

  /**
   * Appends the id after the last used slot and returns that slot. With entrySize 3 the id goes to
   * slot 3, entrySize becomes 4 and 3 is returned. No check is made for an id already present.
   */
  public int registerCalendar(int calEventId)
  {
    if (entrySize >= 32)
    {
      return -1;
    }

    calEvents[entrySize++] = calEventId;
    return entrySize-1;
  }

  public byte unregisterCalendar(int calEventId, int oldIndex)
  {
    if (entrySize == 0) return 0;

    // If oldIndex no longer holds this id, the id is looked up in the table. Later entries shift
    // down one and the freed last slot is zeroed. The result is 0 only for an empty table.
    int idx = oldIndex;
    if (calEvents[idx] != calEventId)
    {
      idx = -1;
      for (int i=0;i<entrySize;i++)
      {
        if (calEvents[i] == calEventId)
        {
          idx = i;
          break;
        }
      }
    }
    if (idx >= 0)
    {
      // Removing index 1 from a, b, c, d gives a, c, d, 0 with entrySize 3. Events after the
      // removed one keep their old index values, which is why the id search above is needed when
      // they unregister.
      for (int i=idx;i<entrySize-1;i++)
      {
        calEvents[i] = calEvents[i+1];
      }
      calEvents[--entrySize] = 0;
    }
    return 1;
  }

  /**
   * Negative indexes give null; otherwise the stored id is resolved and null is returned unless it
   * names an event component.
   */
  public calEvent getCalEventByIndex(int index)
  {
    if (index < 0 )
    {
      return null;
    }

    int pId = calEvents[index];
    Component Id = Sys.app.lookup(pId);
    if (Id == null)
    {
      return null;
    }
    else if( Id.type.is(KitConst.typecalEvent) == 0 )
    {
      return null;
    }
    return (calEvent)Id;
  }

  public void triggerCheck()
  {
    checkEntry = 1;
  }

  public void updateActiveEvent(StrRef eventName, StrRef eventConfig)
  {
    // When both texts are empty a fixed constant is shown; otherwise the text is str75, the event
    // name, str76 and the event config in that order. changed announces the in-place edit.
    if ( Str_n.length(eventName, Sys.context) == 0 && Str_n.length(eventConfig, Sys.context) == 0 )
    {
      activeEvent.copyFromStr(KitConst.str74);
    }
    else
    {
      activeEvent.copyFromStr(KitConst.str75);  
      activeEvent.concat(eventName);            
      activeEvent.concat(KitConst.str76);       
      activeEvent.concat(eventConfig);          
    }

    changed(KitConst.slotcalendar_activeEvent);
  }

  /**
   * Builds year, month, day, hour, minute and second with str54, str55 and str56 as separators,
   * prefixing str43 to any value under 10. isSync is set to 1 even when no date-time service
   * exists and lastSync is left as it was.
   */
  public void updateLastSync()
  {
    DateTimeServiceStd dt = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (dt != null)
    {
      lastSync.clear();

      lastSync.concat(Sys_n.intStr(dt.year, Sys.context));  

      lastSync.concat(KitConst.str54);                   
      if ( (dt.month & 0xff) < 10)
      {
        lastSync.concat(KitConst.str43);
      }
      lastSync.concat(Sys_n.intStr(dt.month & 0xff, Sys.context));          

      lastSync.concat(KitConst.str54);                   
      if ( (dt.day & 0xff) < 10)
      {
        lastSync.concat(KitConst.str43);
      }
      lastSync.concat(Sys_n.intStr(dt.day & 0xff, Sys.context));            

      lastSync.concat(KitConst.str55);                   
      if ( (dt.hour & 0xff) < 10)
      {
        lastSync.concat(KitConst.str43);
      }
      lastSync.concat(Sys_n.intStr(dt.hour & 0xff, Sys.context));           

      lastSync.concat(KitConst.str56);                   
      if ( (dt.minute & 0xff) < 10)
      {
        lastSync.concat(KitConst.str43);
      }
      lastSync.concat(Sys_n.intStr(dt.minute & 0xff, Sys.context));         

      lastSync.concat(KitConst.str56);                   
      if ( (dt.second & 0xff) < 10)
      {
        lastSync.concat(KitConst.str43);
      }
      lastSync.concat(Sys_n.intStr(dt.second & 0xff, Sys.context));         

      int utcOffset = dt.utcOffset;
      if( (utcOffset%3600)==0 )
      {
        // A whole-hour offset prints in hours, so 7200 gives 2 followed by str58. Otherwise it
        // prints in seconds, so 19800, which is 5.5 hours, stays 19800 followed by str59.
        lastSync.concat(KitConst.str57).concat(Sys_n.intStr(utcOffset/3600, Sys.context)).concat(KitConst.str58);
      }
      else
      {
        lastSync.concat(KitConst.str57).concat(Sys_n.intStr(utcOffset, Sys.context)).concat(KitConst.str59);
      }

      changed(KitConst.slotcalendar_lastSync);
    }

    this.setBool(KitConst.slotcalendar_isSync, (byte) 1);
  }

  /**
   * Called by events when their configuration changes, marking the calendar unsynced.
   */
  public void notifyChanges()
  {
     if ( Sys.app.isRunning() != 0 )
     {
       this.setBool(KitConst.slotcalendar_isSync, (byte) 0);
     }
  }

  public calEvent createDate(StrRef syncId, StrRef name, SCH_DATE date)
  {
    // schUtil.addCompBySyncId supplies the child event for this syncId; a null result means
    // nothing is created or set.
    Component comp = schUtil.addCompBySyncId(this, syncId, KitConst.typecalDate, name);
    if (comp == null) return null;

    calDate dateComp = (calDate) comp;
    // Years above 2155 are stored as 2155; there is no lower bound check on the year.
    if (date.year > 2155)
    {
      dateComp.setInt(KitConst.slotcalDate_year, 2155);
    }
    else
    {
      dateComp.setInt(KitConst.slotcalDate_year, date.year);
    }

    if ( date.month < 0 || date.month > 12 )
    {
      dateComp.setInt(KitConst.slotcalDate_month, 0);
    }
    else
    {
      dateComp.setInt(KitConst.slotcalDate_month, date.month);
    }

    int lastDay;
    // Reads back the stored fields so the stored year and month drive the day check. For this
    // lookup, 2155 becomes 0 and month 0 becomes 1; for example month 13 is stored as 0 and the
    // day is checked against month 1.
    lastDay = schUtil.lastDayOfMonth(dateComp.year==2155?0:dateComp.year, dateComp.month==0?1:dateComp.month);

    if ( date.day < 0 || date.day > lastDay )
    {
      dateComp.setInt(KitConst.slotcalDate_day, 0);
    }
    else
    {
      dateComp.setInt(KitConst.slotcalDate_day, date.day);
    }

    // Day of week must lie in 0 to 7; anything else is stored as 0.
    if ( date.doW < 0 || date.doW > 7 )
    {
      dateComp.setInt(KitConst.slotcalDate_doW, 0);
    }
    else
    {
      dateComp.setInt(KitConst.slotcalDate_doW, date.doW);
    }
    return (calEvent)comp;
  }

  /**
   * Applies the same rules as createDate separately to the start and end fields, each day checked
   * against its own stored year and month.
   */
  public calEvent createDateRange(StrRef syncId, StrRef name, SCH_DATERANGE daterange)
  {
    Component comp = schUtil.addCompBySyncId(this, syncId, KitConst.typecalDateRange, name);
    if (comp == null) return null;
    calDateRange dateRangeComp = (calDateRange) comp;

    if (daterange.startYear > 2155)
    {
      dateRangeComp.setInt(KitConst.slotcalDateRange_startYear, 2155);
    }
    else
    {
      dateRangeComp.setInt(KitConst.slotcalDateRange_startYear, daterange.startYear);
    }

    if ( daterange.startMonth < 0 || daterange.startMonth > 12 )
    {
      dateRangeComp.setInt(KitConst.slotcalDateRange_startMonth, 0);
    }
    else
    {
      dateRangeComp.setInt(KitConst.slotcalDateRange_startMonth, daterange.startMonth);
    }

    int lastDay;
    lastDay = schUtil.lastDayOfMonth(dateRangeComp.startYear==2155?0:dateRangeComp.startYear, dateRangeComp.startMonth==0?1:dateRangeComp.startMonth);

    if ( daterange.startDay < 0 || daterange.startDay > lastDay )
    {
      dateRangeComp.setInt(KitConst.slotcalDateRange_startDay, 0);
    }
    else
    {
      dateRangeComp.setInt(KitConst.slotcalDateRange_startDay, daterange.startDay);
    }

    if ( daterange.startDoW < 0 || daterange.startDoW > 7 )
    {
      dateRangeComp.setInt(KitConst.slotcalDateRange_startDoW, 0);
    }
    else
    {
      dateRangeComp.setInt(KitConst.slotcalDateRange_startDoW, daterange.startDoW);
    }

    if (daterange.endYear > 2155)
    {
      dateRangeComp.setInt(KitConst.slotcalDateRange_endYear, 2155);
    }
    else
    {
      dateRangeComp.setInt(KitConst.slotcalDateRange_endYear, daterange.endYear);
    }

    if ( daterange.endMonth < 0 || daterange.endMonth > 12 )
    {
      dateRangeComp.setInt(KitConst.slotcalDateRange_endMonth, 0);
    }
    else
    {
      dateRangeComp.setInt(KitConst.slotcalDateRange_endMonth, daterange.endMonth);
    }

    lastDay = schUtil.lastDayOfMonth(dateRangeComp.endYear==2155?0:dateRangeComp.endYear, dateRangeComp.endMonth==0?1:dateRangeComp.endMonth);

    if ( daterange.endDay < 0 || daterange.endDay > lastDay )
    {
      dateRangeComp.setInt(KitConst.slotcalDateRange_endDay, 0);
    }
    else
    {
      dateRangeComp.setInt(KitConst.slotcalDateRange_endDay, daterange.endDay);
    }

    if ( daterange.endDoW < 0 || daterange.endDoW > 7 )
    {
      dateRangeComp.setInt(KitConst.slotcalDateRange_endDoW, 0);
    }
    else
    {
      dateRangeComp.setInt(KitConst.slotcalDateRange_endDoW, daterange.endDoW);
    }
    return (calEvent)comp;
  }

  /**
   * Month outside 0 to 14, week of month outside 0 to 6 and day of week outside 0 to 7 are each
   * stored as 0.
   */
  public calEvent createWeekNDay(StrRef syncId, StrRef name, SCH_WEEKNDAY weeknday)
  {
    Component comp = schUtil.addCompBySyncId(this, syncId, KitConst.typecalWeekNDay, name);
    if (comp == null) return null;

    calWeekNDay weekComp = (calWeekNDay) comp;

    if ( weeknday.month < 0 )
    {
      weekComp.setInt(KitConst.slotcalWeekNDay_month, 0);
    }
    else if ( weeknday.month > 14 )
    {
      weekComp.setInt(KitConst.slotcalWeekNDay_month, 0);
    }
    else
    {
      weekComp.setInt(KitConst.slotcalWeekNDay_month, weeknday.month);
    }

    if ( weeknday.weekOfMonth < 0 )
    {
      weekComp.setInt(KitConst.slotcalWeekNDay_weekOfMonth, 0);
    }
    else if ( weeknday.weekOfMonth > 6 )
    {
      weekComp.setInt(KitConst.slotcalWeekNDay_weekOfMonth, 0);
    }
    else
    {
      weekComp.setInt(KitConst.slotcalWeekNDay_weekOfMonth, weeknday.weekOfMonth);
    }

    if ( weeknday.doW < 0 )
    {
      weekComp.setInt(KitConst.slotcalWeekNDay_doW, 0);
    }
    else if ( weeknday.doW > 7 )
    {
      weekComp.setInt(KitConst.slotcalWeekNDay_doW, 0);
    }
    else
    {
      weekComp.setInt(KitConst.slotcalWeekNDay_doW, weeknday.doW);
    }

    return (calEvent)comp;
  }

  public void removeSameSyncId()
  {
    Folder parent = getParentFolder();
    int cId = super.id & 0xffff;

    // Without a qualifying folder under a schedule service, no siblings are examined.
    if ( parent == null ) return;

    Component child = Sys.app.lookup(parent.children & 0xffff);
    Component nextChild;

    // clear the syncId of sibling calendars that share this one's syncId
    while ( child != null )
    {
      // The next sibling is resolved before the current child is examined so both branches below
      // can advance the walk.
      nextChild = Sys.app.lookup(child.nextSibling & 0xffff);
      if ( child.type.is(KitConst.typecalendar) == 0 )
      {
        child = nextChild;
        continue;
      }

      // The calendar's own entry is skipped so only other calendars lose a matching syncId.
      if ( (child.id & 0xffff) != cId )
      {
        if ( Str_n.equals(Buf_n.toStr(((calendar)child).syncId, Sys.context), Buf_n.toStr(syncId, Sys.context), Sys.context) != 0 )
        {
          calendar theSame = (calendar)child;
          theSame.syncId.copyFromStr(KitConst.str51);
          theSame.changed(KitConst.slotcalendar_syncId); 
        }
      }
      child = nextChild;
    }
  }

  /**
   * Buffer capacities are 16 for syncId, 32 for lastSync and 128 for activeEvent; the event table
   * starts empty with entrySize 0.
   */
  public void _iInit()
  {
    super._iInit();
    this.syncId._iInit(16);
    this.syncId.copyFromStr(KitConst.str51);
    this.bacnetCalId = -1;
    this.lastSync._iInit(32);
    this.activeEvent._iInit(128);
    this.checkEntry = 0;
    this.entrySize = 0;
    this.started = 0;
    this.type = KitConst.typecalendar;
  }

}
