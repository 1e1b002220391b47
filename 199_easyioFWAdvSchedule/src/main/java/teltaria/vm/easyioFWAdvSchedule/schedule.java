/*
 * Base for schedules that pick an output from their child events. execute refreshes isEffective
 * from the date range every 30 s. When checkEntry is set, processSEvent first picks the best
 * special event, then the weekly entry for today is tried, then the default output. weekly maps
 * day numbers to event component ids; registerWeekly fills it and unregisterWeekly empties it. The
 * create methods add child events with clamped attributes. notifyChanges clears isSync and
 * updateLastSync sets it with a time stamp. Subclasses supply getType, setOut and setDefaultOut.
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

public abstract class schedule extends Component { 
 
  ///////////////////////////////////////////////////////////////////////////////////////////
  // Properties
  //////////////////////////////////////////////////////////////////
  //////////////////////////////////////////////////////////////////////
  // Configuration
  //////////////////////////////////////////////////////////////////////
  public Buf syncId = new Buf();
  public int bacnetSchId;
  /**
   * Result of schUtil.checkDateRange over the start and end fields. While it is 0, execute keeps
   * the default output.
   */
  public byte isEffective;
  /**
   * Cleared by notifyChanges while the app runs, and set by updateLastSync.
   */
  public byte isSync;
  /**
   * Sync time text that updateLastSync builds, in a 32-byte buffer.
   */
  public Buf lastSync  = new Buf(); 
  
  //////////////////////////////////////////////
  // Date Range 
  //////////////////////////////////////////////
  public int startYear;
  public int startMonth;
  public int startDay;
  public int startDoW;
  public int endYear;
  public int endMonth;
  public int endDay;
  public int endDoW;
  /**
   * Holds the type name from eventType, plus the KitConst.str53 separator and the event name for
   * types 1 to 8.
   */
  public Buf activeEventType = new Buf();
  /**
   * Copied from the chosen event's activeTime, or set to KitConst.str54 by setScheduleDef.
   */
  public Buf activeTime = new Buf();
  
  //////////////////////////////////////////
  // checkEntry requests the active event to be
  // re-evaluated on the next execute
  //////////////////////////////////////////  
  public byte checkEntry; 
  
  /////////////////////////////////////////////////
  // Define event blocks
  /////////////////////////////////////////////////
  /**
   * Holds one component id per day, 0 = SUN to 6 = SAT; 0 marks a free day.
   */
  public int[] weekly = new int[7];
  
  /**
   * updateActiveEvent indexes these nine names 0..8: 0 for none, 1..7 for the day of week plus
   * one, and 8 for a special event.
   */
  public static StrRef[] eventType = {KitConst.str61, KitConst.str62, KitConst.str63, KitConst.str64, KitConst.str65, KitConst.str66, KitConst.str67, KitConst.str68, KitConst.str69};

  /**
   * Tick of the last isEffective refresh in execute.
   */
  public long tick;
  public byte started;
  /**
   * The previous isEffective, kept so updateEffective can spot a change from 0 to 1.
   */
  public byte lastEffective;
  

  ///////////////////////////////////////////////////////////////
  // Life Cycle
  ///////////////////////////////////////////////////////////////

  public void start()
  {
    this.started = 1;
  }

  ///////////////////////////////////////////////////////////////
  // Component Callbacks
  ///////////////////////////////////////////////////////////////

  public void changed(Slot slot)
  {
    // The parent handles the slot first. The branches below exclude one another, so a slot
    // triggers at most one of them.
    super.changed(slot);
    
    // Slot names are compared by reference, so this only matches the str52 constant itself.
    if (slot.name == KitConst.str52)
    {
      triggerCheck();
      notifyChanges();
    }
    
    else if( ( ( Str_n.startsWith(slot.name, KitConst.str38, Sys.context) != 0)
      || ( Str_n.startsWith(slot.name, KitConst.str39, Sys.context) != 0)
      ) ) 
    {
      //////////////////////////////////////////////////////////////////////
      // when a schedule is changed, automatically update isEffective
      //////////////////////////////////////////////////////////////////////
      updateEffective();            
      // updateEffective may also set checkEntry if the range has just come into force.
      notifyChanges();
    }        
    else if ((slot.name == KitConst.str23)
      && (Str_n.length(Buf_n.toStr(syncId, Sys.context), Sys.context) > 0)) 
    {
      // Runs only with a non-empty syncId, so any number of schedules may keep the unset value.
      removeSameSyncId();
    }
  }
  
  // mark the schedule as out of sync while the app is running
  public void notifyChanges()
  {
    // While the app is not running, slot changes leave isSync as it is.
    if (Sys.app.isRunning() != 0) 
    {
      this.setBool(KitConst.slotschedule_isSync, (byte)0);
    }
  }
  
  /**
   * Compared with a caller's value by isTypeMatch.
   */
  public abstract int getType();
  /**
   * Receives the winning special event or today's weekly event.
   */
  public abstract void setOut(event event);
  /**
   * Called by setScheduleDef whenever no entry applies.
   */
  public abstract void setDefaultOut();
    
  public Folder getParentFolder()
  {
    // Ids are masked to 0..65535 before lookup.
    Component parent = Sys.app.lookup(super.parent & 0xffff);
    // Only a Folder named str60 whose own parent is a scheduleService counts; otherwise null.
    if ((parent == null) || (parent.type.is(teltaria.vm.sys.KitConst.typeFolder) == 0) || (Str_n.equals(parent.name, KitConst.str60, Sys.context) == 0)) 
    {
      return null;
    }
    else 
    {
      Component parentService = Sys.app.lookup(parent.parent & 0xffff);
      if ((parentService == null) || (parentService.type.is(KitConst.typescheduleService) == 0)) 
      {
        return null;
      }
      else {
        return (Folder)parent;
      }
    }
  } 
  
    /////////////////////////////////////////////////////////////////
  // Weekly Schedule Methods
  /////////////////////////////////////////////////////////////////
  /////////////////////////////////////////////////////////////////
  // Execution Logic
  // 0 = SUN
  // 1 = MON
  // 2 = TUE
  // 3 = WED
  // 4 = THU
  // 5 = FRI
  // 6 = SAT
  // 7 = MONtoFRI
  // 8 = SATtoSUN
  // 9 = ALl days of the week
  /////////////////////////////////////////////////////////////////
   
  public void setScheduleDef()
  {
    //set the schedule to default output
    updateActiveEvent(0, KitConst.str51);
    activeTime.copyFromStr(KitConst.str54);
    
    changed(KitConst.slotschedule_activeTime);
    // The output changes last, after activeEventType and activeTime have raised their changed
    // events.
    setDefaultOut();
  }
  
  public byte registerWeekly(int id, int whichDay)
  {
    // Fails if a requested day is already taken by a different entry

    switch (whichDay)
    {
      case 0: //SUN
      case 1: //MON
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
        // A single day fails only when a different non-zero id holds it. Example: with weekly[3] =
        // 12, registering id 15 on day 3 returns 0, while id 12 returns 1 again.
        if( ( (weekly[whichDay] != 0) && (weekly[whichDay] != id) ) )
          return 0;
        weekly[whichDay] = id;
        break;
      case 7: //MONtoFRI
        // Every day is checked before any is written, so a refused request leaves weekly
        // unchanged. Days already owned by the same id pass, so registering twice succeeds.
        if( ( (weekly[1] != 0) && (weekly[1] != id) )  
          || ( (weekly[2] != 0) && (weekly[2] != id) )  
          || ( (weekly[3] != 0) && (weekly[3] != id) )  
          || ( (weekly[4] != 0) && (weekly[4] != id) )  
          || ( (weekly[5] != 0) && (weekly[5] != id) )   
          )
          return 0;
         weekly[1] = id;
         weekly[2] = id;
         weekly[3] = id;
         weekly[4] = id;
         weekly[5] = id;
        break;
      case 8: //SATtoSUN
        if( ( (weekly[0] != 0) && (weekly[0] != id) )
          || ( (weekly[6] != 0) && (weekly[6] != id) )
          )
          return 0;
         weekly[0] = id; //SUN
         weekly[6] = id; //SAT
        break;
      case 9:  //ALL Day
        if( ( (weekly[0] != 0) && (weekly[0] != id) )
          || ( (weekly[1] != 0) && (weekly[1] != id) )
          || ( (weekly[2] != 0) && (weekly[2] != id) )
          || ( (weekly[3] != 0) && (weekly[3] != id) )
          || ( (weekly[4] != 0) && (weekly[4] != id) )
          || ( (weekly[5] != 0) && (weekly[5] != id) )
          || ( (weekly[6] != 0) && (weekly[6] != id) )   
          )
          return 0;
         weekly[0] = id; //SUN
         weekly[1] = id;
         weekly[2] = id;
         weekly[3] = id;
         weekly[4] = id;
         weekly[5] = id;
         weekly[6] = id; //SAT
        break;
      default:
        // Day codes outside 0..9 are refused and weekly is left as it was.
        return 0;
    }
    return 1;
  }
  
  /**
   * Clears the covered days only where they hold id. Returns 1 only when every covered day held
   * id, and 0 for codes outside 0..9.
   */
  public byte unregisterWeekly(int id, int dEntry)
  {
    switch(dEntry)
    {
      case 0: //SUN
      case 1: //MON
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
        if(weekly[dEntry] == id)
        {
          weekly[dEntry] = 0;
          return 1;
        }
        else if(weekly[dEntry] == id)
        {
          weekly[dEntry] = 0;
          return 1;
        }
        return 0;
      case 7:
        // Each day owned by id is cleared even if another day is not; the result is 1 only when
        // all five were owned by id.
        byte status = 1;

        if(weekly[1] == id)  //MON
          weekly[1] = 0;
          else
            status = 0;
        if(weekly[2] == id)
          weekly[2] = 0;
          else
            status = 0;
        if(weekly[3] == id)
          weekly[3] = 0;
          else
            status = 0;
        if(weekly[4] == id)
          weekly[4] = 0;
          else
            status = 0;
        if(weekly[5] == id)
          weekly[5] = 0;
          else
            status = 0;
        return status;

      // SATtoSUN covers day 0 and day 6.
      case 8:
        status = 1;
        if(weekly[0] == id)
          weekly[0] = 0;
          else
            status = 0;
        if(weekly[6] == id)
          weekly[6] = 0;
          else
            status = 0;
        return status;

      // Same per-day clearing, over all seven days.
      case 9:
        status = 1;
        if(weekly[0] == id)
          weekly[0] = 0;
          else
            status = 0;
        if(weekly[1] == id)
        {
          weekly[1] = 0;
        }
          else
            status = 0;
        if(weekly[2] == id)
        {
          weekly[2] = 0;
        }
          else
            status = 0;
        if(weekly[3] == id)
        {
          weekly[3] = 0;
        }
          else
            status = 0; 
        if(weekly[4] == id)
        {
          weekly[4] = 0;
        }
          else
            status = 0; 
        if(weekly[5] == id)
        {
          weekly[5] = 0;
        }
          else
            status = 0;  
        if(weekly[6] == id)
        {
          weekly[6] = 0;
        }
          else
            status = 0;   
        return status; 
    }
    return 0; 
  }
  
  /**
   * Returns the service's dayOfWeek masked to 0..255, or -1 without a service. execute uses it as
   * an index into weekly.
   */
  public int getCurrentDow()
  {
      DateTimeServiceStd dsrv = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

      if (dsrv != null)
        return dsrv.dayOfWeek & 0xff;
        else
          return -1;
  }
  
  /**
   * Returns null unless the id resolves to an event component.
   */
  public event getDowbyId(int dowId)
  {              
    Component dow = Sys.app.lookup(dowId);
    if ( (dow != null) && (dow.type.is(KitConst.typeevent) != 0) )
      return (event)dow;
    else
              return null;
  }

  // Processing Speical Event Logic
  public byte processSEvent()
  {
    // -1 in both means no candidate has been taken yet.
    int mostRecentEvent = -1;
    int priority = -1;
    
    // Walks the direct children through nextSibling, with ids masked to 16 bits, until a lookup
    // fails.
    Component child = Sys.app.lookup(super.children & 0xffff);

    while (child != null) 
    {  
      if (child.type.is(KitConst.typesEvent) != 0)
      {
              sEvent candidate = (sEvent)child;

        entry candidate_entry = candidate.getActiveEntry();

        byte isError =  candidate.isError ;  

        // Only events that have no error and an active entry with a non-null value compete.
        if( (isError == 0) && (candidate_entry != null) && (candidate_entry.isValueNull() == 0) )
        {
          int candidatePriority = candidate.priority;
          int candidateIdx = candidate.index;
          
          // Lowest priority value wins, and on a tie the lower index wins; a negative index never
          // qualifies. setOut runs on every improvement during the walk, so the output ends on the
          // best candidate. Example: children with (priority, index) (5,2), (3,4), (3,1) are taken
          // in turn, and (3,1) is left active.
          if( (candidateIdx >= 0) && ( (priority == -1)  || (candidatePriority < priority)
            || ( (candidatePriority == priority) && (candidateIdx < mostRecentEvent)  ) 
            ) )
          {
            mostRecentEvent = candidateIdx;
            priority = candidatePriority;
            
            // Type 8 records this child's name as the active special event.
            updateActiveEvent(8, child.name);
            activeTime.copyFromStr(Buf_n.toStr(candidate.activeTime, Sys.context));
            changed(KitConst.slotschedule_activeTime);
            setOut(candidate);
          }
        }
      }
      child = Sys.app.lookup(child.nextSibling & 0xffff);
    }
    
    // 1 only when a special event was applied this call.
    if( (priority >= 0 ) && (mostRecentEvent >= 0))
       return 1;
     else
       return 0;
  }

  // Periodically refresh isEffective; when an entry check is pending,
  // special events take precedence over the weekly schedule
  public void execute()
  {
    // isEffective is refreshed at most once per 30,000,000,000 ticks, which is 30 seconds with
    // nanosecond ticks.
    if(Sys_n.ticks(Sys.context) - tick >= 30000000000L)
    {
      updateEffective(); 
      tick = Sys_n.ticks(Sys.context);
    }
          
    // Returning here leaves checkEntry set, so a pending check still runs on the first cycle after
    // the schedule becomes effective.
    if (isEffective == 0)
    {
      setScheduleDef();
      return;
    }

    if (checkEntry != 0)
    {
                // Special events override the weekly schedule; the weekly entry for today is only
                // consulted when no special event was chosen.
                byte speicalEvent = processSEvent();
                
      if (speicalEvent == 0)
      {
        // A special event was not applied, so the weekly entry for today's day number is tried
        // next.
        int todayDoW = getCurrentDow();

        // getCurrentDow returns -1 when there is no date/time service, and 0 in weekly means no
        // entry for today.
        if( (todayDoW != -1) && (weekly[todayDoW] != 0) )
        {
          // The stored id must still resolve to an event without error. Otherwise the default
          // output is used.
          event current_dow = getDowbyId(weekly[todayDoW]);

          if( (current_dow != null) && (current_dow.isError == 0) )
          {
                          // event types 1~7 are the days of the week
            updateActiveEvent(todayDoW + 1, current_dow.name);
            
            activeTime.copyFromStr(Buf_n.toStr(current_dow.activeTime, Sys.context));
            changed(KitConst.slotschedule_activeTime);
            setOut(current_dow);
          }
          else
          {
            setScheduleDef();
          }            
        }
        else
        {
          setScheduleDef();
        } 
      }                
      // The check runs once per request; triggerCheck or an isEffective transition sets it again.
      checkEntry = 0;
    }
  }
  //////////////////////////////////////////////////////////////////////
  // Date validation
  //////////////////////////////////////////////////////////////////////
  public void updateEffective()
  {
    // Example: if the range was not in force (lastEffective 0) and now is (1), checkEntry is set,
    // so the next execute picks an entry at once. A change from 1 to 1 leaves checkEntry alone.
    this.setBool(KitConst.slotschedule_isEffective, schUtil.checkDateRange(startYear, startMonth, startDay, startDoW, endYear, endMonth, endDay, endDoW));
    //If from the schedule not effective to being effective activate the entry check.
    if((lastEffective == 0) && (isEffective != 0))
      checkEntry = 1;
    lastEffective = isEffective;
  }
  
  public void triggerCheck()
  {
    // Only sets the flag. The work happens in the next execute, and only while isEffective is 1.
    checkEntry = 1;
  }
  
  public void clearUnregEvent()
  {
    Component child = Sys.app.lookup(super.children & 0xffff);
        Component rm_child;
        
    while (child != null) 
    {  
      rm_child = child;
      // The next sibling is read before the current child may be removed, so the walk continues
      // past a removed child.
      child = Sys.app.lookup(child.nextSibling & 0xffff);
                    
      // remove day-of-week entries that are not registered
      if ((rm_child.type.is(KitConst.typedow) != 0) && (((dow)rm_child).regDow == -1)){
        Sys.app.remove(rm_child);
      }
    }    
  }
  
  public void updateActiveEvent(int eventType, StrRef eventName)
  {
    switch(eventType)
    {
      case 0: //not active
        // Type 0 writes only the type name; 1..8 add the str53 separator and the event name; any
        // other value leaves activeEventType as it was.
        activeEventType.copyFromStr(schedule.eventType[eventType]);
        changed(KitConst.slotschedule_activeEventType);
      break;

      case 1: //days of the week
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8: //special event
        activeEventType.copyFromStr(schedule.eventType[eventType]);
        activeEventType.concat(KitConst.str53);
        activeEventType.concat(eventName);
        changed(KitConst.slotschedule_activeEventType);
      break;
    }
  }
  
  public byte isTypeMatch(int type)
  {  
    // 1 when getType() equals type, otherwise 0.
    return !(getType() == type)?(byte)0:(byte)1;
  }

  // stamp the current date and time into lastSync and mark the schedule as synced
  public void updateLastSync()
  {
    DateTimeServiceStd dsrv = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

    if (dsrv != null)
    {
      // Clearing first makes the new stamp replace the old text. Fields below 10 get a
      // KitConst.str43 pad, and the separators are str54, str55 and str56.
      lastSync.clear();
      lastSync.concat(Sys_n.intStr(dsrv.year, Sys.context)).concat(KitConst.str54);
      
      ///month
      if ((dsrv.month & 0xff) < 10) lastSync.concat(KitConst.str43);
      lastSync.concat(Sys_n.intStr(dsrv.month & 0xff, Sys.context)).concat(KitConst.str54);
      if ((dsrv.day & 0xff) < 10) lastSync.concat(KitConst.str43);
      
      ///day
      lastSync.concat(Sys_n.intStr(dsrv.day & 0xff, Sys.context)).concat(KitConst.str55);
      if ((dsrv.hour & 0xff) < 10) lastSync.concat(KitConst.str43);
      
      ///hour
      lastSync.concat(Sys_n.intStr(dsrv.hour & 0xff, Sys.context)).concat(KitConst.str56);
      if ((dsrv.minute & 0xff) < 10) lastSync.concat(KitConst.str43);
      
      ///minute
      lastSync.concat(Sys_n.intStr(dsrv.minute & 0xff, Sys.context)).concat(KitConst.str56);
      if ((dsrv.second & 0xff) < 10) lastSync.concat(KitConst.str43);
      
      ///second
      lastSync.concat(Sys_n.intStr(dsrv.second & 0xff, Sys.context));
      // Example: an offset of 19800 is not a whole hour (19800 % 3600 = 1800), so it is printed as
      // 19800 followed by KitConst.str59.
      int offset = dsrv.utcOffset;
    

      ///timezone: a whole-hour offset is printed in hours,
      ///otherwise it is printed in seconds
      ///example: 18000 / 3600 = 5, -18000 / 3600 = -5
      if (offset % 3600 == 0)
        lastSync.concat(KitConst.str57).concat(Sys_n.intStr(offset / 3600, Sys.context)).concat(KitConst.str58);
      else lastSync.concat(KitConst.str57).concat(Sys_n.intStr(offset, Sys.context)).concat(KitConst.str59);
      changed(KitConst.slotschedule_lastSync);
    }
    // isSync is set even without a date/time service, in which case lastSync keeps its old text.
    this.setBool(KitConst.slotschedule_isSync, (byte)1);
  }
  
  ///////////////////////////////////////////////////////////////////////////
  // Remove weekly and return weekly(SCH_DOW)
  ///////////////////////////////////////////////////////////////////////////

  public void removeWeekly(int whichDay)
  {
    // Zero or negative means no weekly entry for this day, so nothing is removed.
    if (weekly[whichDay] <= 0)
      return;
    // whichDay must be 0..6, since it indexes weekly with no range check. Only the component is
    // removed here.
    Component del_child = Sys.app.lookup(weekly[whichDay]);
    if (del_child == null)
      return;
    else
      Sys.app.remove(del_child);
  }
  
  public Component getWeekly(StrRef name, int whichDay)
  {
    // Outside 0..6 returns null. A registered id that no longer resolves to a dow, or a free day,
    // creates one through addNoDupWeekly.
    if ( (whichDay < 0) || (whichDay > 6) ) 
      return null;
    else if (weekly[whichDay] > 0)
    {
      Component w = Sys.app.lookup(weekly[whichDay]);
      if( (w != null) && (w.type.is(KitConst.typedow) != 0))
        return w;
        else
        // if cannot find the same name weekly then invoke the schUtil.addNoDupWeekly method
        // to create one
        return schUtil.addNoDupWeekly(this, name, whichDay);
    }
    else //weekly[whichDay] = 0 
      return schUtil.addNoDupWeekly(this, name, whichDay);
  }
  
  public event createWeekly(StrRef name, int dow)
  {
    // Out-of-range days fall back to 0 (SUN) instead of failing.
    if( (dow < 0) || (dow > 6) ) 
      dow = 0;
    // getWeekly either returns the existing dow or creates one. Either way its dayOfWeek slot is
    // then set to the corrected day.
    Component weekly = getWeekly(name, dow);
    if (weekly == null)
      return null;
    else{
      ((dow)weekly).setInt(KitConst.slotdow_dayOfWeek, dow);
      return (event)weekly;
    }
  }
  
  ///////////////////////////////////////////////////////////////////
  // Add Special-Event-Method
  ///////////////////////////////////////////////////////////////////
  public event createDate(StrRef name, StrRef syncId, int index, SCH_DATE attrs)
  {
    // A null from addCompBySyncId ends the call with null. Otherwise every attribute is written
    // through setInt, and out-of-range values are clamped rather than refused.
    Component dateEvent = schUtil.addCompBySyncId(this, name, KitConst.typesEventDate, syncId);
    if (dateEvent == null)
      return null;

    sEventDate cpsc = (sEventDate)dateEvent;
    // 2155 is the upper bound and also the unspecified-year value set in _iInit; years above it
    // are clamped, not rejected.
    if (attrs.year > 2155)
      ((Component)cpsc).setInt(KitConst.slotsEventDate_year, 2155);
    else
      ((Component)cpsc).setInt(KitConst.slotsEventDate_year, attrs.year);
          
    // Out-of-range months become 0, the unspecified value, instead of failing creation.
    if ( (attrs.month < 0) || (attrs.month > 12) )
      ((Component)cpsc).setInt(KitConst.slotsEventDate_month, 0);
    else
      ((Component)cpsc).setInt(KitConst.slotsEventDate_month, attrs.month);

    // Reads the values just written, so the clamped year and month are used. A 2155 (unspecified)
    // year is passed as 0 and an unspecified month 0 as month 1, so the day limit then follows
    // month 1.
    int maxDay = schUtil.lastDayOfMonth((cpsc.year == 2155) ? 0 : cpsc.year, (cpsc.month == 0) ? 1 : cpsc.month);

    // A day above the limit for the stored year and month is saved as 0, the unspecified day, as
    // is any negative day.
    if ( (attrs.day < 0) || (attrs.day > maxDay) )
      ((Component)cpsc).setInt(KitConst.slotsEventDate_day, 0);
    else
      ((Component)cpsc).setInt(KitConst.slotsEventDate_day, attrs.day);

    // Day of week 0..7 is kept, and anything else becomes 0.
    if ( (attrs.doW < 0) || (attrs.doW > 7) )
      ((Component)cpsc).setInt(KitConst.slotsEventDate_doW, 0);
    else
      ((Component)cpsc).setInt(KitConst.slotsEventDate_doW, attrs.doW);

    ((Component)cpsc).setInt(KitConst.slotsEvent_priority, attrs.priority);
    ((Component)cpsc).setInt(KitConst.slotsEvent_index, index);
    
    return (event)dateEvent;
  }
  
  /**
   * Start and end are clamped one after the other with the createDate rules. Each day limit comes
   * from its own clamped year and month.
   */
  public event createDateRange(StrRef name, StrRef syncId, int index, SCH_DATERANGE attrs)
  {
    Component dateRangeEvent = schUtil.addCompBySyncId(this, name, KitConst.typesEventDateRange, syncId);
    if (dateRangeEvent == null)
      return null;
    
    sEventDateRange cpsc = (sEventDateRange)dateRangeEvent;
    if (attrs.startYear > 2155)
      ((Component)cpsc).setInt(KitConst.slotsEventDateRange_startYear, 2155);
    else
      ((Component)cpsc).setInt(KitConst.slotsEventDateRange_startYear, attrs.startYear);
          
    if ( (attrs.startMonth < 0) || (attrs.startMonth > 12) )
      ((Component)cpsc).setInt(KitConst.slotsEventDateRange_startMonth, 0);
    else
      ((Component)cpsc).setInt(KitConst.slotsEventDateRange_startMonth, attrs.startMonth);

    int maxStartDay = schUtil.lastDayOfMonth((cpsc.startYear == 2155) ? 0 : cpsc.startYear, (cpsc.startMonth == 0) ? 1 : cpsc.startMonth);

    if ( (attrs.startDay < 0) || (attrs.startDay > maxStartDay) )
      ((Component)cpsc).setInt(KitConst.slotsEventDateRange_startDay, 0);
    else
      ((Component)cpsc).setInt(KitConst.slotsEventDateRange_startDay, attrs.startDay);

    if ( (attrs.startDoW < 0) || (attrs.startDoW > 7) )
      ((Component)cpsc).setInt(KitConst.slotsEventDateRange_startDoW, 0);
    else
      ((Component)cpsc).setInt(KitConst.slotsEventDateRange_startDoW, attrs.startDoW);

    if (attrs.endYear > 2155)
      ((Component)cpsc).setInt(KitConst.slotsEventDateRange_endYear, 2155);
    else
      ((Component)cpsc).setInt(KitConst.slotsEventDateRange_endYear, attrs.endYear);
          
    if ( (attrs.endMonth < 0) || (attrs.endMonth > 12) )
      ((Component)cpsc).setInt(KitConst.slotsEventDateRange_endMonth, 0);
    else
      ((Component)cpsc).setInt(KitConst.slotsEventDateRange_endMonth, attrs.endMonth);

    int maxEndDay = schUtil.lastDayOfMonth((cpsc.endYear == 2155) ? 0 : cpsc.endYear, (cpsc.endMonth == 0) ? 1 : cpsc.endMonth);

    if ( (attrs.endDay < 0) || (attrs.endDay > maxEndDay) )
      ((Component)cpsc).setInt(KitConst.slotsEventDateRange_endDay, 0);
    else
      ((Component)cpsc).setInt(KitConst.slotsEventDateRange_endDay, attrs.endDay);

    if ( (attrs.endDoW < 0) || (attrs.endDoW > 7) )
      ((Component)cpsc).setInt(KitConst.slotsEventDateRange_endDoW, 0);
    else
      ((Component)cpsc).setInt(KitConst.slotsEventDateRange_endDoW, attrs.endDoW);
    
    ((Component)cpsc).setInt(KitConst.slotsEvent_priority, attrs.priority);
    ((Component)cpsc).setInt(KitConst.slotsEvent_index, index);

    return (event)dateRangeEvent;
  }
  
  public event createWeekNDay(StrRef name, StrRef syncId, int index, SCH_WEEKNDAY attrs)
  {
    Component weeknEvent = schUtil.addCompBySyncId(this, name, KitConst.typesEventWeekNDay, syncId);
    if (weeknEvent == null)
      return null;

    sEventWeekNDay cpsc = (sEventWeekNDay)weeknEvent;  
    // This event type accepts months up to 14 and week-of-month up to 6; out-of-range values fall
    // back to 0.
    if ( (attrs.month < 0) || (attrs.month > 14) )
      ((Component)cpsc).setInt(KitConst.slotsEventWeekNDay_month, 0);
    else
      ((Component)cpsc).setInt(KitConst.slotsEventWeekNDay_month, attrs.month);

    if ( (attrs.weekOfMonth < 0) || (attrs.weekOfMonth > 6) )
      ((Component)cpsc).setInt(KitConst.slotsEventWeekNDay_weekOfMonth, 0);
    else
      ((Component)cpsc).setInt(KitConst.slotsEventWeekNDay_weekOfMonth, attrs.weekOfMonth);

    // doW keeps the range 0..7, as in the date events.
    if ( (attrs.doW < 0) || (attrs.doW > 7) )
      ((Component)cpsc).setInt(KitConst.slotsEventWeekNDay_doW, 0);
    else
      ((Component)cpsc).setInt(KitConst.slotsEventWeekNDay_doW, attrs.doW);

    ((Component)cpsc).setInt(KitConst.slotsEvent_priority, attrs.priority);
    ((Component)cpsc).setInt(KitConst.slotsEvent_index, index);
    
    return (event)weeknEvent;
  }
  
  /**
   * refType is fixed at 1, so the calendar is looked up by syncId. attrs.syncId names the
   * referenced calendar, while the syncId argument goes to the new component itself.
   */
  public event createRef(StrRef name, StrRef syncId, int index, SCH_REF attrs)
  {
    Component refEvent = schUtil.addCompBySyncId(this, name, KitConst.typesEventRef, syncId);
    if (refEvent == null)
      return null;

    sEventRef cpsc = (sEventRef)refEvent;
    ((Component)cpsc).setInt(KitConst.slotsEvent_priority, attrs.priority);
    ((Component)cpsc).setInt(KitConst.slotsEvent_index, index);
    ((Component)cpsc).setInt(KitConst.slotsEventRef_refType, 1);
    // Writing the buffer directly raises no slot event, so changed is called by hand.
    cpsc.reference.copyFromStr(attrs.syncId);
    cpsc.changed(KitConst.slotsEventRef_reference);
    
    return (event)refEvent;
  }
  
  // check whether another schedule in the same folder has the same syncId 
  // if yes then clear the syncId of the other one
  public void removeSameSyncId()
  {
    // With no qualifying parent folder, nothing is searched.
    Folder modbusFolder = getParentFolder();

    int id = super.id & 0xffff;

    if (modbusFolder != null)
    {
      Component child = Sys.app.lookup(modbusFolder.children & 0xffff);

      ///loop folder
      while (child != null) 
      { 
        Component rm_child;
        rm_child = child;

        // The next sibling is read before the match is handled.
        child = Sys.app.lookup(child.nextSibling & 0xffff);
                    
        // The schedule itself is skipped by id, and only other schedules holding an equal syncId
        // are reset to the _iInit default.
        if ((rm_child.type.is(KitConst.typeschedule) != 0) && ((rm_child.id & 0xffff) != id) &&
          (Str_n.equals(Buf_n.toStr(((schedule)rm_child).syncId,Sys.context), Buf_n.toStr(syncId,Sys.context), Sys.context) != 0))
        {
          ((schedule)rm_child).syncId.copyFromStr(KitConst.str51);
          ((schedule)rm_child).changed(KitConst.slotschedule_syncId);
        }
      }  
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeschedule;
    // syncId is a 16-byte buffer starting at KitConst.str51, the same text removeSameSyncId writes
    // to clear a duplicate.
    syncId._iInit(16);
    syncId.copyFromStr(KitConst.str51);
    // -1 until an id is assigned.
    bacnetSchId = -1;
    lastSync._iInit(32);
    // 2155 / 0 mean an unspecified date field
    startYear = 2155;
    startMonth = 0;
    startDay = 0;
    startDoW = 0;
    endYear = 2155;
    endMonth = 0;
    endDay = 0;
    endDoW = 0;
    activeEventType._iInit(64);
    activeTime._iInit(50);
    // With checkEntry and lastEffective both 0, the first updateEffective that finds the range in
    // force sets checkEntry.
    checkEntry = 0;
    tick = 0L;
    started = 0;
    lastEffective = 0;
  }
  
}
