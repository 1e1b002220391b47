/*
 * Computes a float output from a weekly schedule plus two holiday schedules, each holding four
 * start-time text entries that select among four shared set points. execute polls the date-time
 * service and reruns checkAll whenever the hour-minute value changes. checkAll validates every
 * entry, then runs resetOutput, ScheduleOutput and setOut in that order: the active day's value is
 * written to that day's float slot and then copied into out. Edits to watched slots also trigger
 * checkAll once the start-up delay has passed. Status holds either the OK text or an error
 * message, and slotBuf carries built slot names between calls.
 */
package teltaria.vm.easyioFTSchedule;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys_n;

public class NumericSchedule extends Component {
    /**
     * Holds the OK text written by setStatusOk or an error message; changed() and execute()
     * compare it against those texts to decide what to do.
     */
    public Buf Status = new Buf();
    /**
     * Tells which schedule produced the output: a prefix followed by the active day's or holiday's
     * slot name.
     */
    public Buf OutSource = new Buf();
    public float out;
    /**
     * Set points 1 to 4 pair with start entries 1 to 4 of whichever schedule is active.
     */
    public float setPoint1;
    public float setPoint2;
    public float setPoint3;
    public float setPoint4;
    public float setPointDefault;
    /**
     * Computed per-day result: ScheduleOutput writes it through the slot named in daysStr, and
     * setOut copies it into out.
     */
    public float Monday;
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
     * When nonzero, holiday 1 overrides holiday 2 and the weekday schedule in both ScheduleOutput
     * and setOut.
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
    /**
     * Value forced onto out when validation fails, the date-time service is missing, or Status is
     * not OK.
     */
    public float fallBackOut;
    /**
     * nullMin and nullMax bound a computed result; a value outside the range becomes NaN.
     */
    public float nullMin;
    public float nullMax;
    /**
     * When nonzero, a schedule with no entries yields NaN instead of setPointDefault.
     */
    public byte undefinedNull;
    /**
     * Tick second after which changed() starts reacting; set in start().
     */
    public int delayOnStart;
    public byte firststart;
    public Buf concatBuf = new Buf();
    public static StrRef[] month = new StrRef[]{KitConst.str45, KitConst.str46, KitConst.str47, KitConst.str48, KitConst.str49, KitConst.str50, KitConst.str51, KitConst.str52, KitConst.str53, KitConst.str54, KitConst.str55, KitConst.str56};
    public static StrRef[] daysInitial = new StrRef[]{KitConst.str57, KitConst.str58, KitConst.str59, KitConst.str60, KitConst.str61, KitConst.str62, KitConst.str63};
    public static StrRef[] daysStr = new StrRef[]{KitConst.str64, KitConst.str65, KitConst.str66, KitConst.str67, KitConst.str68, KitConst.str69, KitConst.str70};
    public DateTimeServiceStd dtserv;
    public byte error;
    /**
     * Shared scratch buffer for a built slot name; each setSlotBuf call overwrites it, so callers
     * read it right away.
     */
    public Buf slotBuf = new Buf();
    public static int INVALID_INPUT;
    public static int OUTOFRANGE;
    public static int DTSERV_MISSING;
    public static int NumOfSchedule;
    public static int NumOfDays;
    public StrRef startStr = StrRef.make(5);
    public StrRef endStr = StrRef.make(5);
    /**
     * Last seen hour*100+minute, e.g. 14:05 gives 1405, so execute recomputes only once per
     * minute.
     */
    public int time;
    public int startH;
    public int startM;
    public int endH;
    public int endM;
    public Buf tempTime = new Buf();
    public DateTime dt = new DateTime();

public void start() {
    // firststart makes changed() ignore edits until five seconds after start, e.g. started at tick
    // second 100 gives delayOnStart 105.
    this.getDate();
    this.firststart = 1;
    // start-up delay in seconds
    this.delayOnStart = (int)(Sys_n.ticks(teltaria.vm.sys.Sys.context) / 1000000000L) + 5;
}

public void changed(Slot slot) {
    super.changed(slot);
    boolean tempBool;
    // During the start-up window every change is dropped; the first change after it runs checkAll
    // once and clears the flag.
    if (this.firststart != 0) {
        tempBool = !((int)(Sys_n.ticks(teltaria.vm.sys.Sys.context) / 1000000000L) >= this.delayOnStart);
        if (tempBool) {
            return;
        }

        this.firststart = 0;
        this.checkAll();
    }

    // Slot references are compared by identity, so this matches only the exact KitConst instances.
    tempBool = (slot.type.name == KitConst.str0 && slot.name != KitConst.str1 && slot.name != KitConst.str2)
            || Str_n.startsWith(slot.name, KitConst.str28, teltaria.vm.sys.Sys.context) != 0 || slot.name == KitConst.str29 || slot.name == KitConst.str30;
    // Other slots cause no recomputation; a change to the str31 slot only forces the fallback when
    // Status differs from the OK text.
    if (!tempBool) {
        tempBool = slot.name == KitConst.str31;
        if (tempBool) {
            tempBool = Str_n.equals(Buf_n.toStr(this.Status, teltaria.vm.sys.Sys.context), KitConst.str10, teltaria.vm.sys.Sys.context) == 0;
            if (tempBool) {
                this.setFloat(KitConst.slotNumericSchedule_out, this.fallBackOut);
            }
        }
    } else {
        this.checkAll();
    }

}

public void execute() {
    // Without the service nothing is computed; getDate has already reset outputs and written the
    // fallback.
    boolean tempBool = this.getDate() == 0;
    if (tempBool) {
        return;
    } else {
        // Status equal to str6 means getDate reported the missing service earlier, so the schedule
        // is rebuilt once the service is back.
        tempBool = Str_n.equals(Buf_n.toStr(this.Status, teltaria.vm.sys.Sys.context), KitConst.str6, teltaria.vm.sys.Sys.context) != 0;
        if (tempBool) {
            this.checkAll();
        }

        // The & 255 reads the byte fields as unsigned before forming the HHMM number.
        tempBool = this.time != ((this.dtserv.hour & 255) * 100 + (this.dtserv.minute & 255));
        if (tempBool) {
            this.time = (this.dtserv.hour & 255) * 100 + (this.dtserv.minute & 255);
            this.checkAll();
        }

    }
}

public void checkAll() {
    // validateAll returns 1 on success, so XOR turns it into error 0 for valid and 1 for invalid.
    this.error = (byte)(this.validateAll() ^ 1);
    boolean tempBool = this.error != 1 && this.dtserv != null;
    if (tempBool) {
        this.resetOutput();
        this.ScheduleOutput();
        this.setOut();
    } else {
        // resetOutput sets out to setPointDefault, so the fallback must be written after it.
        this.resetOutput();
        this.setFloat(KitConst.slotNumericSchedule_out, this.fallBackOut);
    }

}

// 1 when the current time has reached the given start time
public byte compareSchedule(int startHr, int startMin) {
    // Returns 1 once the current time has reached the start, e.g. at 9:30 a 9:15 start gives 1 and
    // a 10:00 start gives 0.
    boolean tempBool = (this.dtserv.hour & 255) > startHr;
    if (!tempBool) {
        tempBool = ((this.dtserv.hour & 255) == startHr);
        if (tempBool) {
            tempBool = (this.dtserv.minute & 255) >= startMin;
        }
    }

    return (byte)(tempBool? 1 : 0);
}

public void ScheduleOutput() {
    int sum = 0;
    int point = 0;
    boolean flag = true;
    // Result if no entry has started yet; it still goes through the nullMin/nullMax check below.
    float tempOut = this.setPointDefault;
    StrRef timeStr = KitConst.str8;
    StrRef timeStr1 = KitConst.str8;
    StrRef day = KitConst.str8;
    Util.clearbuff(this.OutSource);
    this.OutSource.clear();
    // day is the prefix for the four entry slots; timeStr is the name of the float slot that
    // receives the result.
    boolean tempBool = this.Holiday1Enabled != 0;
    if (tempBool) {
        day = KitConst.str32;
        timeStr = KitConst.str33;
        Util.writebuff(this.OutSource, KitConst.str34);
        Util.writebuff(this.OutSource, timeStr);
    } else {
        tempBool = this.Holiday2Enabled != 0;
        if (tempBool) {
            day = KitConst.str35;
            timeStr = KitConst.str36;
            Util.writebuff(this.OutSource, KitConst.str34);
            Util.writebuff(this.OutSource, timeStr);
        } else {
            // dayOfWeek 0 is Sunday and maps to index 6, so the arrays run Monday-first; e.g.
            // Wednesday (3) gives index 2.
            int idx = this.dtserv.dayOfWeek & 255;
            if (idx == 0) {
                tempBool = true;
            } else {
                tempBool = false;
            }

            int index;
            if (tempBool) {
                index = 6;
            } else {
                index = idx - 1;
            }

            day = daysInitial[index];
            timeStr = daysStr[index];
            Util.writebuff(this.OutSource, KitConst.str37);
            Util.writebuff(this.OutSource, timeStr);
        }
    }

    // OutSource is filled directly through Util.writebuff, so the change is signalled explicitly.
    this.changed(KitConst.slotNumericSchedule_OutSource);

    for(int slt = 0; slt < 4; ++slt) {
        this.setSlotBuf(day, slt);
        timeStr1 = Buf_n.toStr((Buf)teltaria.vm.sys.Component_n.getBuf(this, Util.getSlot(Buf_n.toStr(this.slotBuf, teltaria.vm.sys.Sys.context), super.type), teltaria.vm.sys.Sys.context), teltaria.vm.sys.Sys.context);
        this.startH = Util.getHour(timeStr1);
        this.startM = Util.getMin(timeStr1);
        // Entries equal to str8, null or empty are treated as unset and are skipped.
        tempBool = Str_n.equals(timeStr1, KitConst.str8, teltaria.vm.sys.Sys.context) != 0 || timeStr1 == null || Str_n.length(timeStr1, teltaria.vm.sys.Sys.context) == 0;
        if (!tempBool) {
            // At least one entry is set, so the undefinedNull rule no longer applies.
            flag = false;
            tempBool = this.compareSchedule(this.startH, this.startM) != 0;
            if (tempBool) {
                sum = Util.getNum4(timeStr1);
                // Among started entries, the one with the largest getNum4 value wins; because of
                // >=, a tie goes to the later slot.
                if (sum >= point) {
                    switch(slt) {
                        case 0:
                            tempOut = this.setPoint1;
                            break;
                        case 1:
                            tempOut = this.setPoint2;
                            break;
                        case 2:
                            tempOut = this.setPoint3;
                            break;
                        case 3:
                            tempOut = this.setPoint4;
                    }

                    point = sum;
                }
            }
        }
    }

    // flag still true means all four entries were unset.
    if (flag) {
        if (this.undefinedNull != 0) {
            tempOut = Float.NaN;
        }
    } else {
        // Example with the defaults 0 and 100: a set point of 120 becomes NaN, and 50 is kept.
        tempBool = tempOut > this.nullMax;
        if (!tempBool) {
            tempBool = tempOut < this.nullMin;
        }

        if (tempBool) {
            tempOut = Float.NaN;
        }
    }

    // The null check skips the write when timeStr names no slot of this type.
    Slot property = Util.getSlot(timeStr, super.type);
    tempBool = property != null;
    if (tempBool) {
        this.setFloat(property, tempOut);
    }

}

public void setOut() {
    // Must run after ScheduleOutput, because it copies the field just written there; its priority
    // order matches ScheduleOutput.
    boolean tempBool = this.Holiday1Enabled != 0;
    if (tempBool) {
        this.setFloat(KitConst.slotNumericSchedule_out, this.Holiday1);
    } else {
        tempBool = this.Holiday2Enabled != 0;
        if (tempBool) {
            this.setFloat(KitConst.slotNumericSchedule_out, this.Holiday2);
        } else {
        int dayOfWeek = this.dtserv.dayOfWeek & 255;
        switch(dayOfWeek) {
            case 0:
                this.setFloat(KitConst.slotNumericSchedule_out, this.Sunday);
                break;
            case 1:
                this.setFloat(KitConst.slotNumericSchedule_out, this.Monday);
                break;
            case 2:
                this.setFloat(KitConst.slotNumericSchedule_out, this.Tuesday);
                break;
            case 3:
                this.setFloat(KitConst.slotNumericSchedule_out, this.Wednesday);
                break;
            case 4:
                this.setFloat(KitConst.slotNumericSchedule_out, this.Thursday);
                break;
            case 5:
                this.setFloat(KitConst.slotNumericSchedule_out, this.Friday);
                break;
            case 6:
                this.setFloat(KitConst.slotNumericSchedule_out, this.Saturday);
                break;
            // Only reached when dayOfWeek is outside 0 to 6.
            default:
                this.setFloat(KitConst.slotNumericSchedule_out, this.setPointDefault);
            }

        }
    }
}

public void resetOutput() {
    // Clears every computed value so that only the active day holds a schedule result after
    // ScheduleOutput.
    for(int i = 0; i < 7; ++i) {
        StrRef name = daysStr[i];
        Slot property = Util.getSlot(name, super.type);
        this.setFloat(property, this.setPointDefault);
    }

    this.setFloat(KitConst.slotNumericSchedule_Holiday1, this.setPointDefault);
    this.setFloat(KitConst.slotNumericSchedule_Holiday2, this.setPointDefault);
    this.setFloat(KitConst.slotNumericSchedule_out, this.setPointDefault);
    // Contents are replaced without writebuff, so the change is signalled on the next line.
    this.OutSource.copyFromStr(KitConst.str8);
    this.changed(KitConst.slotNumericSchedule_OutSource);
}

public void setStatusOk() {
    // Status is cleared first because the OK text replaces any previous message.
    Util.clearbuff(this.Status);
    this.Status.clear();
    this.Status.copyFromStr(KitConst.str10);
    this.changed(KitConst.slotNumericSchedule_Status);
}

/**
 * Appends to Status without clearing it, so callers clear it first; type 0 reports a format error,
 * 1 a failed checkTime, 3 the missing service, and any other value writes nothing but still
 * signals the change.
 */
public void setStatusError(StrRef schedName, int type) {
    switch(type) {
        case 0:
            Util.writebuff(this.Status, schedName);
            Util.writebuff(this.Status, KitConst.str11);
            Util.writebuff(this.Status, KitConst.str38);
            Util.writebuff(this.Status, KitConst.str39);
            break;
        case 1:
            Util.writebuff(this.Status, schedName);
            Util.writebuff(this.Status, KitConst.str11);
            Util.writebuff(this.Status, KitConst.str40);
            break;
        case 3:
            Util.writebuff(this.Status, KitConst.str6);
            break;
        default:
            break;
    }

    this.changed(KitConst.slotNumericSchedule_Status);
}

public byte validateAll() {
    boolean tempBool = true;
    boolean dttime = true;
    // Cleared up front, so only an error found in this run can leave a message.
    Util.clearbuff(this.Status);
    this.Status.clear();
    boolean tempBool2 = true;

    // seven weekdays followed by the two holiday schedules
    for(int i = 0; i < 7 + 2; ++i) {
        for(int j = 0; j < 4; ++j) {
            // Indexes 0 to 6 use the weekday prefixes, 7 is holiday 1 and 8 is holiday 2, with
            // four entries each.
            if (i < 7) {
                this.setSlotBuf(daysInitial[i], j);
            } else if (i == 7) {
                this.setSlotBuf(KitConst.str32, j);
            } else if (i == 7 + 1) {
                this.setSlotBuf(KitConst.str35, j);
            }

            Slot property = Util.getSlot(Buf_n.toStr(this.slotBuf, teltaria.vm.sys.Sys.context), super.type);
            StrRef timeStr = Buf_n.toStr((Buf)teltaria.vm.sys.Component_n.getBuf(this, property, teltaria.vm.sys.Sys.context), teltaria.vm.sys.Sys.context);
            // An entry equal to str8, null or empty is allowed and skips both checks.
            if (Str_n.equals(timeStr, KitConst.str8, teltaria.vm.sys.Sys.context) == 0) {
                tempBool = timeStr != null;
                if (tempBool && Str_n.length(timeStr, teltaria.vm.sys.Sys.context) != 0) {
                    // Entries must be exactly four characters, e.g. "930" fails here and reports a
                    // format error.
                    tempBool2 = Str_n.length(timeStr, teltaria.vm.sys.Sys.context) == 4;
                    dttime = tempBool2 && Util.checkTimeFormatSingle(timeStr) != 0;
                    if (!dttime) {
                        // Returns at the first bad entry, so Status names only that slot.
                        this.setStatusError(property.name, 0);
                        return 0;
                    }
                    // Runs only after the format passed, so type 1 means the text is well formed
                    // but checkTime rejects it.
                    dttime = Util.checkTime(timeStr) != 0;
                    if (!dttime) {
                        this.setStatusError(property.name, 1);
                        return 0;
                    }
                }
            }
        }
    }

    // Status is still empty when no error was written, so the OK text is set.
    tempBool = this.Status.size == 0;
    if (tempBool) {
        this.setStatusOk();
    }

    return 1;
}

public byte getDate() {
    // Looked up on every call, so a service that appears later is found by the next execute.
    this.dtserv = (DateTimeServiceStd)teltaria.vm.sys.Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    boolean tempBool = this.dtserv == null;
    if (tempBool) {
        this.resetOutput();
        Util.clearbuff(this.Status);
        this.Status.clear();
        // Writes str6 into Status, which execute later detects to rebuild the schedule once the
        // service returns.
        this.setStatusError(KitConst.str8, 3);
        this.setFloat(KitConst.slotNumericSchedule_out, this.fallBackOut);
        return 0;
    } else {
        return 1;
    }
}

public void setSlotBuf(StrRef str, int num) {
    Util.clearbuff(this.slotBuf);
    this.slotBuf.clear();
    Util.writebuff(this.slotBuf, str);
    // The suffix picks entry 1 to 4; num outside 0 to 3 leaves only the prefix.
    switch(num) {
        case 0:
            Util.writebuff(this.slotBuf, KitConst.str41);
            break;
        case 1:
            Util.writebuff(this.slotBuf, KitConst.str42);
            break;
        case 2:
            Util.writebuff(this.slotBuf, KitConst.str43);
            break;
        case 3:
            Util.writebuff(this.slotBuf, KitConst.str44);
    }

}

public StrRef concatStr(StrRef str0, StrRef str1) {
    // Shared buffer: the next call clears it, so read the result before calling again.
    Util.clearbuff(this.concatBuf);
    this.concatBuf.clear();
    Util.writebuff(this.concatBuf, str0);
    Util.writebuff(this.concatBuf, str1);
    return Buf_n.toStr(this.concatBuf, teltaria.vm.sys.Sys.context);
}

public void _iInit() {
    super._iInit();
    super.type = KitConst.typeNumericSchedule;
    // Status holds up to 128 characters and OutSource 50; both start in a defined state.
    Status._iInit(128);
    Status.copyFromStr(KitConst.str10);
    OutSource._iInit(50);
    OutSource.copyFromStr(KitConst.str8);
    // Capacity 5 holds the four-character entries that validateAll requires.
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
    // Defaults: fallback 0, valid range 0 to 100, and NaN for empty schedules disabled.
    this.fallBackOut = 0.0F;
    this.nullMin = 0.0F;
    this.nullMax = 100;
    this.undefinedNull = 0;
    this.delayOnStart = 0;
    this.firststart = 1;
    this.concatBuf._iInit(10);
    this.error = 0;
    this.slotBuf._iInit(50);
    Str_n._iInit(this.startStr, 5, teltaria.vm.sys.Sys.context);
    Str_n._iInit(this.endStr, 5, teltaria.vm.sys.Sys.context);
    this.time = 0;
    this.tempTime._iInit(5);
    this.dt._iInit();
}
}
