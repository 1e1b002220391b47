/*
 * Computes a numeric output from a weekly schedule. Each of the seven days and two holiday
 * profiles has four start-time text slots, and the set point of the start point already reached
 * today is written to that day's float slot and then copied to out. checkAll drives each pass:
 * validateAll checks all 36 start-time slots and writes Status, resetOutput zeroes every result
 * slot, ScheduleOutput picks the value, and setOut copies it. setOut reads the field that
 * ScheduleOutput just set, so the order matters. execute reruns checkAll whenever the service's
 * minute changes, and changed reruns it for chosen configuration slots after a hold-off that start
 * arms.
 */
package teltaria.vm.easyioSchedule;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class NumericSchedule extends Component
{

    /**
     * Only allocates the Buf, StrRef and DateTime fields; their capacities are given later in
     * _iInit.
     */
    public NumericSchedule()
    {
        Status = new Buf();
        OutSource = new Buf();
        MonStartPoint1 = new Buf();
        MonStartPoint2 = new Buf();
        MonStartPoint3 = new Buf();
        MonStartPoint4 = new Buf();
        TuesStartPoint1 = new Buf();
        TuesStartPoint2 = new Buf();
        TuesStartPoint3 = new Buf();
        TuesStartPoint4 = new Buf();
        WedStartPoint1 = new Buf();
        WedStartPoint2 = new Buf();
        WedStartPoint3 = new Buf();
        WedStartPoint4 = new Buf();
        ThurStartPoint1 = new Buf();
        ThurStartPoint2 = new Buf();
        ThurStartPoint3 = new Buf();
        ThurStartPoint4 = new Buf();
        FriStartPoint1 = new Buf();
        FriStartPoint2 = new Buf();
        FriStartPoint3 = new Buf();
        FriStartPoint4 = new Buf();
        SatStartPoint1 = new Buf();
        SatStartPoint2 = new Buf();
        SatStartPoint3 = new Buf();
        SatStartPoint4 = new Buf();
        SunStartPoint1 = new Buf();
        SunStartPoint2 = new Buf();
        SunStartPoint3 = new Buf();
        SunStartPoint4 = new Buf();
        Hol1StartPoint1 = new Buf();
        Hol1StartPoint2 = new Buf();
        Hol1StartPoint3 = new Buf();
        Hol1StartPoint4 = new Buf();
        Hol2StartPoint1 = new Buf();
        Hol2StartPoint2 = new Buf();
        Hol2StartPoint3 = new Buf();
        Hol2StartPoint4 = new Buf();
        concatBuf = new Buf();
        slotBuf = new Buf();
        startStr = StrRef.make(5);
        endStr = StrRef.make(5);
        tempTime = new Buf();
        dt = new DateTime();
    }

    public void start()
    {
        // Looks up the date-time service at once so dtserv is set before the first change or
        // execute.
        getDate();
        firststart = 1;
        // checks are held back for five seconds after start (see changed)
        delayOnStart = (int) (Sys_n.ticks(Sys.context) / 1000000000L) + 5;
              
    }

    /**
     * Also called directly by resetOutput, ScheduleOutput and the status setters, so their
     * announcements pass through the hold-off and the filter below.
     */
    public void changed(Slot slot)
    {

        super.changed(slot);

        // Until delayOnStart is reached every change is ignored apart from super.changed. The
        // first change after that clears firststart and runs one full check even if its slot would
        // not pass the filter. Before start runs, delayOnStart is 0, so the hold-off never blocks.
        if (firststart != 0)
        {
            if ((int) (Sys_n.ticks(Sys.context) / 1000000000L) < delayOnStart)
                return;
            else
            {
                firststart = 0;
                checkAll();
            }
        }

        // Reruns the schedule only for chosen slots: those whose type name is str0 except two
        // excluded names, names starting with str26, and the two names str27 and str28. Names are
        // compared by reference.
        if (((slot.type.name == KitConst.str0) && (slot.name != KitConst.str1) && (slot.name != KitConst.str25)) || 
        (Str_n.startsWith(slot.name, KitConst.str26, Sys.context) != 0) || 
        (slot.name == KitConst.str27) || 
        (slot.name == KitConst.str28))
            checkAll();
        return;
    }

    public void execute()
    {
        // Without the date-time service nothing is computed; getDate has already zeroed the
        // outputs.
        if (getDate() == 0)
            return;

        // Status equal to str3 is the missing-service text that getDate writes, so the schedule is
        // recomputed on every cycle until validateAll replaces it.
        if (Str_n.equals(Buf_n.toStr(Status, Sys.context), KitConst.str3, Sys.context) != 0)
            checkAll();
        // Recomputes once per change of minute. mins starts at 0, so the first cycle recomputes
        // unless the minute is 0.
        if ( mins != (dtserv.minute & 0xff))
        {     
            mins = (dtserv.minute & 0xff);
            checkAll();
        }
        return;
    }

    public void checkAll()
    {
        // error is the inverse of validateAll: 0 when every start time passed.
        error = (byte) (validateAll() != 0 ? 0 : 1);
        // Outputs are zeroed on both branches, so a failed validation leaves every day slot, both
        // holiday slots and out at 0.
        if ((error == 0) && (dtserv != null))
        {
            resetOutput();
            ScheduleOutput();
            setOut();
        } else
            resetOutput();
        return;
    }

    // 1 once the current time has reached startH:startM
    public byte compareSchedule(int startH, int startM)
    {               
        // With the clock at 08:30, a start of 8,15 gives 1 because the hour is equal and 30 >= 15,
        // and 8,45 gives 0. Any start in an earlier hour gives 1. The & 0xff reads the byte fields
        // as 0 to 255.
        return (byte) ((((dtserv.hour & 0xff) > startH) || 
        (((dtserv.hour & 0xff) == startH) && ((dtserv.minute & 0xff) >= 
        startM))) ? 1 : 0);    
    } 

    public void ScheduleOutput()
    {
        // Kept when no start point of the active profile has been reached yet or all four are
        // empty.
        float schedout = setPointDefault;
        StrRef startPoint;
        StrRef weekdayOut;
        Util.clearbuff(OutSource);
        OutSource.clear();

        // Holiday 1 wins over holiday 2, and either wins over the weekday. startPoint chooses
        // which four start-time slots are read, and weekdayOut chooses which float slot receives
        // the result.
        if (Holiday1Enabled != 0)
        {
            startPoint = KitConst.str29;
            weekdayOut = KitConst.str30;
            Util.writebuff( OutSource, KitConst.str31 );
            Util.writebuff( OutSource, weekdayOut ); 
        }
        else if (Holiday2Enabled != 0)
        {
            startPoint = KitConst.str32;
            weekdayOut = KitConst.str33;
            Util.writebuff(OutSource, KitConst.str31 );
            Util.writebuff(OutSource, weekdayOut);
        }
        else
        {
            // dayOfWeek must be 1 to 7. Index 0 is the day that setOut maps to Monday.
            startPoint = daysInitial[(dtserv.dayOfWeek & 0xff) - 1];
            weekdayOut = daysStr[(dtserv.dayOfWeek & 0xff) - 1];
            Util.writebuff( OutSource, KitConst.str34 );
            Util.writebuff( OutSource, weekdayOut ); 
        }
        
        changed( KitConst.slotNumericSchedule_OutSource );

        // The reached start point with the largest getNum4 value sets schedout. Because of >=, a
        // later point wins a tie, and a value of 0 still qualifies. If getNum4 gives 600 for point
        // 1 and 1200 for point 2 and both are reached, setPoint2 is chosen.
        int max_start_sched = 0;
        for (int currentstartPoint = 0; currentstartPoint < 4; currentstartPoint++)
        {
            setSlotBuf(startPoint, currentstartPoint);

            // Resolves the name built in slotBuf to a slot of this component's type and reads that
            // slot's Buf as text.
            StrRef startTime = Buf_n.toStr((Buf) Component_n.getBuf(this, Util.getSlot(Buf_n.toStr(slotBuf, Sys.context), type), Sys.context), Sys.context);

            startH = Util.getHour(startTime);
            startM = Util.getMin(startTime);
            

            // Empty entries are skipped: the str5 constant, null, or zero length.
            if ((startTime != KitConst.str5) && (startTime != null) && 
                (Str_n.length(startTime, Sys.context) != 0) && (compareSchedule(startH, startM) != 0))            
            {
                int value = Util.getNum4(startTime);
                if (value >= max_start_sched)
                {
                    max_start_sched = value;
                    switch (currentstartPoint)
                    {
                        case 0:
                            schedout = setPoint1;
                            break;
                        case 1:
                            schedout = setPoint2;
                            break;
                        case 2:
                            schedout = setPoint3;
                            break;
                        case 3:
                            schedout = setPoint4;
                            break;
                    }
                }
            }
        }
        // If no slot has the name in weekdayOut, nothing is written and every result slot keeps
        // the 0 that resetOutput set.
        Slot s = Util.getSlot(weekdayOut, type);
        if (s != null)
            setFloat(s, schedout);
        return;
    }
    
    public void setOut()
    {
        // Uses the same holiday priority as ScheduleOutput and copies the active profile's field
        // to out. A dayOfWeek outside 1 to 7 matches no case, and out keeps 0.
        if (Holiday1Enabled != 0)
            setFloat( KitConst.slotNumericSchedule_out, Holiday1 );
        else if (Holiday2Enabled != 0)
            setFloat( KitConst.slotNumericSchedule_out, Holiday2 );
        else
        {
            switch ((dtserv.dayOfWeek & 0xff) - 1)
            {
                case 0:
                    setFloat( KitConst.slotNumericSchedule_out,  Monday );
                    break;
                case 1:
                    setFloat( KitConst.slotNumericSchedule_out, Tuesday );
                    break;
                case 2:
                    setFloat( KitConst.slotNumericSchedule_out, Wednesday );
                    break;
                case 3:
                    setFloat( KitConst.slotNumericSchedule_out, Thursday );
                    break;
                case 4:
                    setFloat( KitConst.slotNumericSchedule_out, Friday );
                    break;
                case 5:
                    setFloat( KitConst.slotNumericSchedule_out, Saturday );
                    break;
                case 6:
                    setFloat( KitConst.slotNumericSchedule_out, Sunday );
                    break;
            }
        }
        return;
    }

    public void resetOutput()
    {
        // Zeroes all seven day slots, both holiday slots and out. OutSource is set to str5, the
        // same constant the start-time checks treat as empty.
        for (int i = 0; i < 7; i++)     
        {
            setFloat(Util.getSlot(daysStr[i], type), 0.0F);
        }
        setFloat( KitConst.slotNumericSchedule_Holiday1, 0.0F);
        setFloat( KitConst.slotNumericSchedule_Holiday2, 0.0F);
        setFloat( KitConst.slotNumericSchedule_out, 0.0F);
        OutSource.copyFromStr(KitConst.str5);
        changed( KitConst.slotNumericSchedule_OutSource );
        return;
    }

    public void setStatusOk()
    {
        Util.clearbuff(Status);
        Status.clear();
        // str7 is also the text that _iInit gives Status.
        Status.copyFromStr(KitConst.str7);
        changed( KitConst.slotNumericSchedule_Status );
        return;
    }

    public void setStatusError(StrRef slot, int reason)
    {
        // Appends to Status without clearing it, so callers clear it first. Reason 0 follows a
        // length or checkTimeFormatSingle failure and reason 1 a checkTime failure, each naming
        // the slot. Reason 3 writes str3 and ignores slot. Any other reason appends nothing but
        // still announces the change.
        switch (reason)
        {
            case 0:
                Util.writebuff( Status, slot );
                Util.writebuff( Status, KitConst.str8 );
                Util.writebuff( Status, KitConst.str35 ); 
                Util.writebuff( Status, KitConst.str36 );
                break;
            case 1:
                Util.writebuff( Status, slot );
                Util.writebuff( Status, KitConst.str8 );
                Util.writebuff( Status, KitConst.str37 );
                break;
            case 3:
                Util.writebuff( Status, KitConst.str3 );
                break;
        }
        changed( KitConst.slotNumericSchedule_Status );
        return;
    }

    public byte validateAll()
    {
        // Returns 1 when every non-empty start-time slot passes. It returns 0 at the first
        // failure, so Status names only one bad slot.
        Slot s = null;

        Util.clearbuff(Status);
        Status.clear();

        // seven weekdays followed by the two holidays
        for (int d = 0; d < 7 + 2; d++)
        {
            for (int start = 0; start < 4; start++)
            {
        
                // Index 7 uses str29 and index 8 uses str32, the same prefixes that ScheduleOutput
                // uses for holiday 1 and holiday 2.
                if (d < 7)
                    setSlotBuf(daysInitial[d], start);
                else if (d == 7)
                    setSlotBuf(KitConst.str29, start);
                else if (d == 7 + 1)
                    setSlotBuf( KitConst.str32, start );

                s = Util.getSlot(Buf_n.toStr(slotBuf, Sys.context), type);
                StrRef startTime = Buf_n.toStr((Buf) Component_n.getBuf(this, s, Sys.context), Sys.context);
                
                if ((startTime != KitConst.str5) && (startTime != null) && (Str_n.length(startTime, Sys.context) != 0))           
                {

                    // An entry must be exactly four characters and pass checkTimeFormatSingle
                    // before checkTime is tried. A three-character entry therefore fails with
                    // reason 0.
                    if ((Str_n.length(startTime, Sys.context) != 4) || (Util.checkTimeFormatSingle(startTime) == 0))
                    {
                        setStatusError(s.name, 0);
                        return 0;
                    }
                    if (Util.checkTime(startTime) == 0)
                    {
                        setStatusError(s.name, 1);
                        return 0;
                    }
                }
            }
        }
        // Status was cleared above and each failure returns early, so it is empty here and
        // receives the OK text.
        if ((Status.size & 0xffff) == 0)
        {
            setStatusOk();
        }
        return 1;
    }

    public byte getDate()
    {        
        // The service is looked up again on every call. While it is missing, all outputs stay zero
        // and Status holds str3.
        dtserv = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        if (dtserv == null)
        {
            resetOutput();
            Util.clearbuff(Status);
            Status.clear();
            setStatusError(KitConst.str5, 3);
            return 0;
        }
        return 1;
    }

    public void setSlotBuf(StrRef start, int num)
    {
        // Builds the prefix plus the suffix for start point 0 to 3; any other num leaves only the
        // prefix. slotBuf is shared, so the name must be used before the next call.
        Util.clearbuff(slotBuf);
        slotBuf.clear();
        Util.writebuff( slotBuf, start );
        switch (num)
        {
            case 0:
                Util.writebuff( slotBuf, KitConst.str38 );
                break;
            case 1:
                Util.writebuff( slotBuf, KitConst.str39 );
                break;
            case 2:
                Util.writebuff( slotBuf, KitConst.str40 );
                break;
            case 3:
                Util.writebuff( slotBuf, KitConst.str41 );
                break;
        }
    }
    
    public StrRef concatStr(StrRef s1,StrRef s2){
    	// Clears concatBuf and writes s1 then s2 into it; _iInit gives it capacity 10.
    	Util.clearbuff(concatBuf);
    	concatBuf.clear();
    	Util.writebuff(concatBuf,s1);
    	Util.writebuff(concatBuf,s2);
		return Buf_n.toStr(concatBuf,Sys.context);
    	
    }

    public void _iInit()
    {
        super._iInit();
        type = KitConst.typeNumericSchedule;
        // Status gets 128 and OutSource 50. Each start-time Buf gets 5, room for the four
        // characters that validateAll requires.
        Status._iInit(128);
        Status.copyFromStr(KitConst.str7);
        OutSource._iInit(50);
        OutSource.copyFromStr(KitConst.str5);
        MonStartPoint1._iInit(5);
        MonStartPoint2._iInit(5);
        MonStartPoint3._iInit(5);
        MonStartPoint4._iInit(5);
        TuesStartPoint1._iInit(5);
        TuesStartPoint2._iInit(5);
        TuesStartPoint3._iInit(5);
        TuesStartPoint4._iInit(5);
        WedStartPoint1._iInit(5);
        WedStartPoint2._iInit(5);
        WedStartPoint3._iInit(5);
        WedStartPoint4._iInit(5);
        ThurStartPoint1._iInit(5);
        ThurStartPoint2._iInit(5);
        ThurStartPoint3._iInit(5);
        ThurStartPoint4._iInit(5);
        FriStartPoint1._iInit(5);
        FriStartPoint2._iInit(5);
        FriStartPoint3._iInit(5);
        FriStartPoint4._iInit(5);
        SatStartPoint1._iInit(5);
        SatStartPoint2._iInit(5);
        SatStartPoint3._iInit(5);
        SatStartPoint4._iInit(5);
        SunStartPoint1._iInit(5);
        SunStartPoint2._iInit(5);
        SunStartPoint3._iInit(5);
        SunStartPoint4._iInit(5);
        Hol1StartPoint1._iInit(5);
        Hol1StartPoint2._iInit(5);
        Hol1StartPoint3._iInit(5);
        Hol1StartPoint4._iInit(5);
        Hol2StartPoint1._iInit(5);
        Hol2StartPoint2._iInit(5);
        Hol2StartPoint3._iInit(5);
        Hol2StartPoint4._iInit(5);                
        delayOnStart = 0;
        firststart = 1;
        concatBuf._iInit(10);
        error = 0;
        slotBuf._iInit(50);
        Str_n._iInit(startStr, 5, Sys.context);
        Str_n._iInit(endStr, 5, Sys.context);
        mins = 0;
        tempTime._iInit(5);
        dt._iInit();
    }

    /**
     * Copy of the active profile's value, or 0 after a reset or a failed check.
     */
    public float out;

    public float setPoint1;

    public float setPoint2;

    public float setPoint3;

    public float setPoint4;

    public float setPointDefault;

    /**
     * Holds str7 when valid, or a single message built by setStatusError.
     */
    public Buf Status;  

    /**
     * Holds str31 or str34 followed by the active day or holiday slot name, or str5 after a reset.
     */
    public Buf OutSource;

    /**
     * Per-day result; after checkAll only the active day can be non-zero.
     */
    public float Monday;

    /**
     * Blank means unused; otherwise four characters that Util.getHour and Util.getMin parse.
     */
    public Buf MonStartPoint1;

    public Buf MonStartPoint2;

    public Buf MonStartPoint3;

    public Buf MonStartPoint4;

    public float Tuesday;

    public Buf TuesStartPoint1;

    public Buf TuesStartPoint2;

    public Buf TuesStartPoint3;

    public Buf TuesStartPoint4;

    public float Wednesday;

    public Buf WedStartPoint1;

    public Buf WedStartPoint2;

    public Buf WedStartPoint3;

    public Buf WedStartPoint4;

    public float Thursday;

    public Buf ThurStartPoint1;

    public Buf ThurStartPoint2;

    public Buf ThurStartPoint3;

    public Buf ThurStartPoint4;

    public float Friday;

    public Buf FriStartPoint1;

    public Buf FriStartPoint2;

    public Buf FriStartPoint3;

    public Buf FriStartPoint4;

    public float Saturday;

    public Buf SatStartPoint1;

    public Buf SatStartPoint2;

    public Buf SatStartPoint3;

    public Buf SatStartPoint4;

    public float Sunday;

    public Buf SunStartPoint1;

    public Buf SunStartPoint2;

    public Buf SunStartPoint3;

    public Buf SunStartPoint4;

    /**
     * Non-zero selects holiday 1 ahead of holiday 2 and the weekday.
     */
    public byte Holiday1Enabled;

    public float Holiday1;

    public Buf Hol1StartPoint1;

    public Buf Hol1StartPoint2;

    public Buf Hol1StartPoint3;

    public Buf Hol1StartPoint4;

    /**
     * Takes effect only while Holiday1Enabled is 0.
     */
    public byte Holiday2Enabled;

    public float Holiday2;

    public Buf Hol2StartPoint1;

    public Buf Hol2StartPoint2;

    public Buf Hol2StartPoint3;

    public Buf Hol2StartPoint4;
    
    /**
     * Tick count divided by 10^9 below which changed ignores slot changes.
     */
    public int delayOnStart;
    public byte firststart;
    public Buf concatBuf;
    /**
     * 1 when the last validateAll failed, 0 otherwise.
     */
    public byte error;
    public Buf slotBuf;

    public static StrRef month[] = { KitConst.str42, KitConst.str43, KitConst.str44, KitConst.str45, KitConst.str46, KitConst.str47, KitConst.str48, KitConst.str49, KitConst.str50, KitConst.str51, KitConst.str52, KitConst.str53 };

    /**
     * Prefixes of the start-time slot names, indexed by dayOfWeek minus 1.
     */
    public static StrRef daysInitial[] = { KitConst.str54, KitConst.str55, KitConst.str56, KitConst.str57, KitConst.str58, KitConst.str59, KitConst.str60};

    /**
     * Names of the per-day float slots, with the same index; resetOutput zeroes each of them.
     */
    public static StrRef daysStr[] = { KitConst.str61, KitConst.str62, KitConst.str63, KitConst.str64, KitConst.str65, KitConst.str66, KitConst.str67};

    /**
     * Set again by every getDate call and null while the service is missing.
     */
    public DateTimeServiceStd dtserv;
   
    public static int INVALID_INPUT;
    public static int OUTOFRANGE;
    public static int DTSERV_MISSING;
    
    public static int NumOfSchedule;
    public static int NumOfDays;
    
    public StrRef startStr;
    public StrRef endStr;
    /**
     * Last minute seen by execute.
     */
    public int mins;
    public int startH,startM,endH,endM;
    
    public Buf tempTime;
    public DateTime dt;
}
