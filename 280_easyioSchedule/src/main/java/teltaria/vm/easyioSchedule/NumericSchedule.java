/*
 * Computes a numeric output from a weekly schedule: each of seven weekdays and two holidays has
 * four start-time strings, and the setpoint tied to the latest start point already reached becomes
 * that day's value and, through setOut, the out slot. execute runs every cycle, fetches the
 * date-time service through getDate, and reruns checkAll when the hhmm time changes or Status
 * holds the missing-service text. changed reruns checkAll when a relevant slot changes, but only
 * after a startup hold armed in start. checkAll always validates all 36 start strings first, then
 * resets every output to setPointDefault and either recomputes or writes fallBackOut. Status,
 * slotBuf and OutSource are shared buffers that these methods overwrite.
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

public class NumericSchedule extends Component {
    /**
     * Validation report: _iInit and setStatusOk put the ok text str8 here, and errors replace it
     * with the offending slot name plus a message, within the 128-byte capacity set in _iInit.
     */
    public Buf Status = new Buf();
    /**
     * Records which schedule drives the output: a prefix (str32 for a holiday, str35 for a
     * weekday) followed by the day slot name; resetOutput sets it back to str6.
     */
    public Buf OutSource = new Buf();
    /**
     * Set from setOut, or to fallBackOut when validation fails, the service is missing, or slot
     * str29 changes while Status is not ok.
     */
    public float out;

    /**
     * setPoint1 to setPoint4 pair with start-point indexes 0 to 3 in ScheduleOutput;
     * setPointDefault is used when no start point of the day has been reached.
     */
    public float setPoint1;
    public float setPoint2;
    public float setPoint3;
    public float setPoint4;
    public float setPointDefault;

    /**
     * Each day field receives the value ScheduleOutput writes through the slot named in daysStr,
     * is reset to setPointDefault by resetOutput, and is copied to out by setOut for the current
     * day.
     */
    public float Monday;
    /**
     * Start-point buffers hold time strings; validateAll rejects any non-blank entry whose length
     * is not 4 or that fails Util.checkTimeFormatSingle or Util.checkTime.
     */
    public Buf MonStartPoint1 = new Buf();
    public Buf MonStartPoint2 = new Buf();
    public Buf MonStartPoint3 = new Buf();
    public Buf MonStartPoint4 = new Buf();

    public float Tuesday;
    public Buf TuesStartPoint1 = new Buf();
    public Buf TuesStartPoint2 = new Buf();
    public Buf TuesStartPoint3 = new Buf();
    public Buf TuesStartPoint4 = new Buf();

    public float Wednesday;
    public Buf WedStartPoint1 = new Buf();
    public Buf WedStartPoint2 = new Buf();
    public Buf WedStartPoint3 = new Buf();
    public Buf WedStartPoint4 = new Buf();

    public float Thursday;
    public Buf ThurStartPoint1 = new Buf();
    public Buf ThurStartPoint2 = new Buf();
    public Buf ThurStartPoint3 = new Buf();
    public Buf ThurStartPoint4 = new Buf();

    public float Friday;
    public Buf FriStartPoint1 = new Buf();
    public Buf FriStartPoint2 = new Buf();
    public Buf FriStartPoint3 = new Buf();
    public Buf FriStartPoint4 = new Buf();

    public float Saturday;
    public Buf SatStartPoint1 = new Buf();
    public Buf SatStartPoint2 = new Buf();
    public Buf SatStartPoint3 = new Buf();
    public Buf SatStartPoint4 = new Buf();

    public float Sunday;
    public Buf SunStartPoint1 = new Buf();
    public Buf SunStartPoint2 = new Buf();
    public Buf SunStartPoint3 = new Buf();
    public Buf SunStartPoint4 = new Buf();

    /**
     * When nonzero, Holiday1 takes precedence over Holiday2 and over the weekday in both
     * ScheduleOutput and setOut.
     */
    public byte Holiday1Enabled;
    public float Holiday1;
    public Buf Hol1StartPoint1 = new Buf();
    public Buf Hol1StartPoint2 = new Buf();
    public Buf Hol1StartPoint3 = new Buf();
    public Buf Hol1StartPoint4 = new Buf();

    public byte Holiday2Enabled;
    public float Holiday2;
    public Buf Hol2StartPoint1 = new Buf();
    public Buf Hol2StartPoint2 = new Buf();
    public Buf Hol2StartPoint3 = new Buf();
    public Buf Hol2StartPoint4 = new Buf();

    public float fallBackOut;

    /**
     * Tick count divided by 1e9, plus 5, recorded in start; changed ignores slot changes until the
     * divided tick count reaches it.
     */
    public int delayOnStart;

    /**
     * Set by _iInit and start, and cleared by changed once the hold has passed and the first
     * checkAll has run.
     */
    public byte firststart;
    public Buf concatBuf = new Buf();

    public static StrRef[] month = {
            KitConst.str43,KitConst.str44,KitConst.str45,KitConst.str46,KitConst.str47,KitConst.str48,
            KitConst.str49,KitConst.str50,KitConst.str51,KitConst.str52,KitConst.str53,KitConst.str54
    };

    /**
     * Prefixes for the start-point slot names, Monday first; setSlotBuf appends a per-index suffix
     * to one of them.
     */
    public static StrRef[] daysInitial = {
            KitConst.str55,KitConst.str56,KitConst.str57,KitConst.str58,KitConst.str59,KitConst.str60,KitConst.str61
    };

    /**
     * Names of the seven day output slots, Monday first; resetOutput and ScheduleOutput find slots
     * by these names.
     */
    public static StrRef[] daysStr = {
            KitConst.str62,KitConst.str63,KitConst.str64,KitConst.str65,KitConst.str66,KitConst.str67,KitConst.str68
    };

    public DateTimeServiceStd dtserv;

    public byte error;
    public Buf slotBuf = new Buf();

    //Error codes
    public static int INVALID_INPUT;
    public static int OUTOFRANGE;
    public static int DTSERV_MISSING;

    public static int NumOfSchedule;
    public static int NumOfDays;

    public StrRef startStr = StrRef.make(5);
    public StrRef endStr = StrRef.make(5);
    /**
     * Current time as hour*100+minute, so 14:05 gives 1405; execute recomputes whenever this value
     * changes, at most once per minute apart from other triggers.
     */
    public int time;
    public int startH;
    public int startM;
    public int endH;
    public int endM;
    public Buf tempTime = new Buf();
    public DateTime dt = new DateTime();

    /**
     * Reads the service once, then arms the startup hold so changed ignores slot changes until the
     * divided tick count has advanced by 5.
     */
    public void start() {
        getDate();
        firststart = 1;
        delayOnStart = (int)(Sys_n.ticks(Sys.context)/1000000000L)+5;
    }
    /**
     * The first call after the hold runs checkAll once. Afterwards checkAll runs if the slot's
     * type name is str0 (except slots str1 and str2), its name starts with str26, or it is str27
     * or str28. Names are compared with ==, so these tests rely on the same StrRef instances being
     * passed.
     */
    public void changed(teltaria.vm.sys.Slot slot) {
        super.changed(slot);

        if (firststart != 0) {
            // wait a few seconds after start before evaluating
            if (((int)(Sys_n.ticks(Sys.context)/1000000000L))<delayOnStart) {
                // Returning here also skips the slot tests below, so changes made during the hold
                // only take effect through a later change or execute.
                return;
            }

            firststart = 0;
            checkAll();
        }

        boolean cond = false;

        if (slot.type.name == KitConst.str0 && slot.name != KitConst.str1 && slot.name != KitConst.str2) {
            cond = true;
        }

        if (cond || Str_n.startsWith(slot.name,KitConst.str26,Sys.context) != 0 || slot.name == KitConst.str27 || slot.name == KitConst.str28) {
            checkAll();
        }
        else if ((slot.name == KitConst.str29) && Str_n.equals(Buf_n.toStr(Status,Sys.context),KitConst.str8,Sys.context) == 0) {
            setFloat(KitConst.slotNumericSchedule_out, fallBackOut);
        }
    }

    public void execute() {
        // A 0 from getDate means the outputs were already reset and the fallback written, so
        // nothing more is done.
        if (getDate() == 0) {
            return;
        }

        // Status equals str4 only after getDate wrote it for a missing service; reaching this line
        // means the service is back, so checkAll rebuilds status and outputs.
        if (Str_n.equals(Buf_n.toStr(Status,Sys.context),KitConst.str4,Sys.context) != 0) {
            checkAll();
        }
        if (time != (dtserv.hour & 0xff)*100 + (dtserv.minute & 0xff)) {
            time = (dtserv.hour & 0xff)*100 + (dtserv.minute & 0xff);
            checkAll();
        }
    }

    /**
     * Both branches start from resetOutput, so no stale day value survives. With a valid schedule
     * and a service, ScheduleOutput fills today's slot and setOut copies it to out; otherwise out
     * becomes fallBackOut and Status keeps what validateAll wrote.
     */
    public void checkAll() {
        error = validateAll() == 0 ? (byte)1 : 0;
        if (error == 0 && (dtserv != null)) {
            resetOutput();
            ScheduleOutput();
            setOut();
        }
        else {
            resetOutput();
            setFloat(KitConst.slotNumericSchedule_out, fallBackOut);
        }
    }

    /**
     * Returns 1 when the current time is at or after hour:min. At 14:05, start 14:00 has equal
     * hours and 5 >= 0, giving 1; start 15:30 gives 0; start 09:50 gives 1 because 14 > 9.
     * Requires dtserv to be non-null.
     */
    public byte compareSchedule(int hour, int min) {
        boolean cond = !((dtserv.hour & 0xff) <= hour);

        if (!cond && ((dtserv.hour & 0xff) == hour)) {
            cond = (dtserv.minute & 0xff) >= min;
        }

        return cond ? (byte)1 : 0;
    }

    /**
     * Picks today's schedule (Holiday1, then Holiday2, then the weekday), records it in OutSource,
     * and keeps the setpoint of the reached start point with the largest Util.getNum4 value. If
     * only indexes 0 and 2 are reached, with values 800 and 1700, latestNum goes 0, 800, 1700 and
     * the result is setPoint3; if none is reached, the result stays setPointDefault.
     */
    public void ScheduleOutput() {
        int latestNum = 0;
        int tempNum = 0;
        float tempOut = setPointDefault;
        StrRef dInitial = KitConst.str6;
        StrRef dString = KitConst.str6;
        StrRef tempStr = KitConst.str6;

        Util.clearbuff(OutSource);
        OutSource.clear();
        if (Holiday1Enabled != 0) {
            dInitial = KitConst.str30;
            dString = KitConst.str31;
            Util.writebuff(OutSource,KitConst.str32);
            Util.writebuff(OutSource,dString);
        }
        else if (Holiday2Enabled != 0) {
            dInitial = KitConst.str33;
            dString = KitConst.str34;
            Util.writebuff(OutSource,KitConst.str32);
            Util.writebuff(OutSource,dString);
        }
        else {
            // Wednesday, dayOfWeek 3, becomes index 2, and Sunday, 0, becomes 6.
            int idx = dtserv.dayOfWeek & 0xff;

            // dayOfWeek 0 is Sunday, the arrays start with Monday
            if (idx == 0) {
                idx = 6;
            }
            else {
                idx--;
            }

            dInitial = daysInitial[idx];

            dString = daysStr[idx];
            Util.writebuff(OutSource,KitConst.str35);
            Util.writebuff(OutSource,dString);
        }

        // This dispatches to this class's changed, so the OutSource slot also passes through its
        // slot tests.
        changed(KitConst.slotNumericSchedule_OutSource);

        int x = 0;
        while (x < 4) {
            setSlotBuf(dInitial,x);

            // The start point is found by the name just built in slotBuf, and its text is read
            // back from the component's buffer.
            Slot slot = Util.getSlot(Buf_n.toStr(slotBuf,Sys.context),this.type);
            Buf tempBuf = Component_n.getBuf(this,slot,Sys.context);
            tempStr = Buf_n.toStr(tempBuf,Sys.context);
            startH = Util.getHour(tempStr);
            startM = Util.getMin(tempStr);

            if (Str_n.equals(tempStr,KitConst.str6,Sys.context) == 0) {
                if (tempStr != null && Str_n.length(tempStr,Sys.context) != 0) {
                    if (compareSchedule(startH,startM) != 0) {
                        tempNum = Util.getNum4(tempStr);
                        // Not-less-than lets an equal value replace the earlier one, so ties go to
                        // the higher index, and latestNum starting at 0 lets a value of 0 be
                        // taken.
                        boolean cond = !(tempNum < latestNum);

                        if (!(cond)) {
                            x++;
                            continue;
                        }

                        latestNum = tempNum;

                        switch (x) {
                        case 0: {
                            tempOut = setPoint1;
                            break;
                        }
                        case 1: {
                            tempOut = setPoint2;
                            break;
                        }
                        case 2: {
                            tempOut = setPoint3;
                            break;
                        }
                        case 3: {
                            tempOut = setPoint4;
                            break;
                        }
                        }
                    }
                }
            }

            x++;
        }

        // The result goes into the slot named dString: a daysStr name, or str31 or str34 for a
        // holiday. Nothing is written if no such slot exists.
        Slot dslot = Util.getSlot(dString,this.type);

        if (dslot != null) {
            setFloat(dslot,tempOut);
        }
    }

    /**
     * Uses the same precedence as ScheduleOutput; dayOfWeek runs from 0 for Sunday to 6 for
     * Saturday, and any other value yields setPointDefault.
     */
    public void setOut() {
        if (Holiday1Enabled != 0) {
            setFloat(KitConst.slotNumericSchedule_out,Holiday1);
        }
        else if (Holiday2Enabled != 0) {
            setFloat(KitConst.slotNumericSchedule_out,Holiday2);
        }
        else {
            switch (dtserv.dayOfWeek & 0xff)
            {
            case 0: {
                setFloat(KitConst.slotNumericSchedule_out,Sunday);
                break;
            }
            case 1: {
                setFloat(KitConst.slotNumericSchedule_out,Monday);
                break;
            }
             case 2: {
                setFloat(KitConst.slotNumericSchedule_out,Tuesday);
                break;
            }
             case 3: {
                setFloat(KitConst.slotNumericSchedule_out,Wednesday);
                break;
            }
             case 4: {
                setFloat(KitConst.slotNumericSchedule_out,Thursday);
                break;
            }
             case 5: {
                setFloat(KitConst.slotNumericSchedule_out,Friday);
                break;
            }
             case 6: {
                setFloat(KitConst.slotNumericSchedule_out,Saturday);
                break;
            }
            default: {
                setFloat(KitConst.slotNumericSchedule_out,setPointDefault);
                break;
            }
            }
        }
    }

    /**
     * Sets all seven day slots, both holiday slots and out to setPointDefault, and sets OutSource
     * to str6, so ScheduleOutput only has to write today's slot.
     */
    public void resetOutput() {
        Slot slot;
        int x = 0;

        while (x < 7) {
            slot = Util.getSlot(daysStr[x],this.type);
            setFloat(slot,setPointDefault);
            x++;
        }

        setFloat(KitConst.slotNumericSchedule_Holiday1,setPointDefault);
        setFloat(KitConst.slotNumericSchedule_Holiday2,setPointDefault);
        setFloat(KitConst.slotNumericSchedule_out,setPointDefault);
        OutSource.copyFromStr(KitConst.str6);

        changed(KitConst.slotNumericSchedule_OutSource);
    }

    public void setStatusOk() {
        Util.clearbuff(Status);
        Status.clear();
        Status.copyFromStr(KitConst.str8);
        changed(KitConst.slotNumericSchedule_Status);
    }

    /**
     * Appends to Status, so callers clear it first. Type 0 adds the slot name, str9 and two
     * message parts for a bad format; type 1 adds the slot name, str9 and one part for an
     * out-of-range time; type 3 adds str4 for a missing service. Any other type adds nothing but
     * still notifies.
     */
    public void setStatusError(StrRef str, int type) {
        switch (type) {
        case 0: {
            Util.writebuff(Status,str);
            Util.writebuff(Status,KitConst.str9);
            Util.writebuff(Status,KitConst.str36);
            Util.writebuff(Status,KitConst.str37);
            break;
        }
        case 1: {
            Util.writebuff(Status,str);
            Util.writebuff(Status,KitConst.str9);
            Util.writebuff(Status,KitConst.str38);
            break;
        }
        case 3: {
            Util.writebuff(Status,KitConst.str4);
            break;
        }
        }

        changed(KitConst.slotNumericSchedule_Status);
    }

    /**
     * Checks 9 schedules of 4 start points, 36 slots: p from 0 to 6 uses the weekday prefixes, 7
     * the Holiday1 prefix str30, and 8 the Holiday2 prefix str33. Entries equal to str6, null or
     * of zero length are skipped. The first invalid entry writes its error into the cleared Status
     * and returns 0.
     */
    public byte validateAll() {
        Util.clearbuff(Status);
        Status.clear();

        Slot slot;

        int p = 0;
        int q = 0;

        int MAX_DAYS = 7;

        // seven weekdays followed by the two holidays
        while (p < MAX_DAYS+2) {
            while(q < 4) {
                if (p < MAX_DAYS) {
                    setSlotBuf(daysInitial[p],q);
                }
                else if (p == MAX_DAYS) {
                    setSlotBuf(KitConst.str30,q);
                }
                else if (p == MAX_DAYS + 1) {
                    setSlotBuf(KitConst.str33,q);
                }

                slot = Util.getSlot(Buf_n.toStr(slotBuf,Sys.context),this.type);
                Buf tempBuf = Component_n.getBuf(this,slot,Sys.context);
                StrRef tempStr = Buf_n.toStr(tempBuf,Sys.context);

                if (Str_n.equals(tempStr,KitConst.str6,Sys.context) == 0 && (tempStr != null && Str_n.length(tempStr,Sys.context) != 0)) {
                    //check valid time format
                    if (Str_n.length(tempStr,Sys.context) != 4 || Util.checkTimeFormatSingle(tempStr) == 0) {
                        setStatusError(slot.name,0);
                        return 0;
                    }

                    //check time is within range
                    else if (Util.checkTime(tempStr) == 0) {
                        setStatusError(slot.name,1);
                        return 0;
                    }
                }

                q++;
            }

            p++;
            // q is declared outside the outer loop, so without this reset only the first schedule
            // would be checked.
            q = 0;
        }

        if (Status.size == 0) {
            setStatusOk();
        }

        return 1;
    }

    /**
     * Looks the service up on every call. If it is missing, outputs are reset, Status gets the
     * str4 text, out is set to fallBackOut, and 0 is returned.
     */
    public byte getDate() {
        dtserv = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

        if (dtserv == null) {
            resetOutput();
            Util.clearbuff(Status);
            Status.clear();
            setStatusError(KitConst.str6,3);
            setFloat(KitConst.slotNumericSchedule_out, fallBackOut);

            return 0;
        }

        return 1;
    }

    /**
     * Builds a slot name from the prefix followed by suffix str39 to str42 for num 0 to 3; any
     * other num leaves only the prefix. The next call overwrites it.
     */
    public void setSlotBuf(StrRef str, int num) {
        Util.clearbuff(slotBuf);
        slotBuf.clear();
        Util.writebuff(slotBuf,str);

        switch (num) {
        case 0: {
            Util.writebuff(slotBuf,KitConst.str39);
            break;
        }
        case 1: {
            Util.writebuff(slotBuf,KitConst.str40);
            break;
        }
        case 2: {
            Util.writebuff(slotBuf,KitConst.str41);
            break;
        }
        case 3: {
            Util.writebuff(slotBuf,KitConst.str42);
            break;
        }
        }
    }

    /**
     * Joins both strings in concatBuf, whose capacity is set to 10 in _iInit.
     */
    public StrRef concatStr(StrRef aStr, StrRef bStr) {
        Util.clearbuff(concatBuf);
        concatBuf.clear();
        Util.writebuff(concatBuf,aStr);
        Util.writebuff(concatBuf,bStr);

        return Buf_n.toStr(concatBuf,Sys.context);
    }

    /**
     * Sets the type and buffer capacities: 128 for Status, 50 for OutSource and slotBuf, 5 for
     * each start point and tempTime, and 10 for concatBuf. Status starts as the ok text str8.
     */
    public void _iInit() {
        super._iInit();
        super.type = KitConst.typeNumericSchedule;
        Status._iInit(128);
        Status.copyFromStr(KitConst.str8);
        OutSource._iInit(50);
        OutSource.copyFromStr(KitConst.str6);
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
        fallBackOut = 0.0F;
        delayOnStart = 0;
        firststart = 1;
        concatBuf._iInit(10);
        error = 0;
        slotBuf._iInit(50);
        Str_n._iInit(startStr, 5, Sys.context);
        Str_n._iInit(endStr, 5, Sys.context);
        time = 0;
        tempTime._iInit(5);
        dt._iInit();
    }
}
