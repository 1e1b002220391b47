/*
 * Implements a schedule entry component that sits under an event component and reports whether the
 * current time of day has reached its start time. On start, on certain slot changes, and in
 * execute once the stored tick is more than five seconds old, it checks itself against sibling
 * entries, writes an error flag and status text, and asks the parent event to re-check.
 * getParentEvent records an error status itself when the parent is missing or of the wrong kind,
 * so many paths can rewrite status as a side effect. Subclasses supply the type code, value text
 * and null test, and may hook tickExpiredHandler.
 */
package teltaria.vm.easyioFSAdvSchedule;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTimeService;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public abstract class entry extends Component
{

    /**
     * Holds the result text written by setError and setOk; its capacity is set to 64 in _iInit.
     */
    public Buf status = new Buf();
    /**
     * Nonzero after a failed validation; while it stays set, execute re-validates instead of
     * evaluating the active state.
     */
    public byte isError;
    /**
     * Start hour and minute are combined as hour*100+minute, so 7:05 becomes 705 for all
     * comparisons.
     */
    public int startHour;
    public int startMin;

////////////////////////////////////////////////////////////////
//// Start / Stop
///////////////////////////////////////////////////////////////

    @Override
    public void start()
    {
        // Captures the current tick so the first execute waits a full timeout before acting.
        updateTick();
        notifyChanges();
    }
    @Override
    public void stop()
    {
        triggerParentCheck();
        notifyChanges();
    }

    @Override
    public void changed(Slot slot)
    {
        super.changed(slot);

        // For slots whose names begin with either prefix, the overlap check runs before the parent
        // re-check, so the parent sees the updated isError.
        if ((Str_n.startsWith(slot.name, KitConst.str0, Sys.context) != 0) || (Str_n.startsWith(slot.name, KitConst.str1, Sys.context) != 0))
        {
            validateEntries();
            triggerParentCheck();
            notifyChanges();
        }
        else if ((slot == KitConst.slotentry_isError) || (slot.name == KitConst.str2))
        {
            triggerParentCheck();
            notifyChanges();
        }

    }


    @Override
    public void execute()
    {
        event parent = getParentEvent();
        // Nothing runs until the parent exists, passes the type checks and has started;
        // getParentEvent may rewrite status here.
        if ((parent == null) || (parent.started == 0)) return;

        if (isTickExpired() != 0)
        {

            // A stored error is re-checked on each expired tick, so the entry recovers once the
            // conflicting sibling changes.
            if (isError != 0) validateEntries();


            if (isError == 0)
            {
                byte schActive = isActive();
                // The parent is told on a change of active state, or when more than a minute has
                // passed since the last tick update, so it still refreshes after a long gap with
                // no transition.
                if ((lastActive != schActive) || (isLongTick() != 0))
                {
                    parent.triggerCheck();
                    lastActive = schActive;
                }

            }


            // Runs the subclass hook before the tick is reset, so the hook still sees the old tick
            // value.
            tickExpiredHandler();

            //update tick
            updateTick();

        }

    }


    // evaluate if is active now
    public byte isActive()
    {
        // Reads hour and minute from the date-time service and reports inactive when that service
        // is absent. At 14:30, now_i is 1430; a start of 8:15 gives 815, so the result is active.
        // No end time is checked, so the entry stays active from its start until midnight.
        DateTimeServiceStd dts = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        if (dts == null) return (byte)0;

        // The & 0xff masks read the hour and minute fields as unsigned values.
        int now_i = ((dts.hour & 0xff) * 100) + (dts.minute & 0xff);
        int start_i = (startHour * 100) + startMin;

        return (now_i >= start_i) ? (byte)1 : (byte)0;

    }



    public void notifyChanges()
    {
        // Notifications are suppressed while the app is not running.
        if (Sys.app.isRunning() == 0) return;

        event parent = getParentEvent();
        if ((parent == null) || (parent.started == 0)) return;

        parent.notifyChanges();
    }


    /**
     * Appends one of three constant strings chosen by the size of the value: one for values below
     * 10, one below 100 and one below 1000. Values of 1000 or more get nothing.
     */
    public void padding0(Buf b, int value)
    {
        if (value < 10) b.concat(KitConst.str3);
        else if (value < 100) b.concat(KitConst.str4);
        else if (value < 1000) b.concat(KitConst.str5);
    }



////////////////////////////////////////////////////////////////
//// Error validation
///////////////////////////////////////////////////////////////

    public static final int ERR_XPARENT = 0;
    /**
     * These codes select the branch in setError; any other value falls to the default branch,
     * which appends the number itself.
     */
    public static final int ERR_PARENT_XSchedule = 1;
    public static final int ERR_PARENT_TYPE = 2;
    public static final int ERR_OVERLAP = 3;
    public static final int ERR_END_START = 4;

    /**
     * Sets the error slot through setBool, then rewrites status; errTime and overName are used
     * only by the overlap branch.
     */
    public void setError(int value , int errTime, StrRef overName)
    {
        setBool(KitConst.slotentry_isError, (byte)1);

        switch(value)
        {
            case ERR_XPARENT:
                status.copyFromStr(KitConst.str7);
                break;
            case ERR_PARENT_XSchedule:
                status.copyFromStr(KitConst.str8);
                break;
            case ERR_PARENT_TYPE:
                status.copyFromStr(KitConst.str9);
                break;
            // Builds the status from a prefix, the other entry's name, a separator, padding and
            // the clashing start time. For example, errTime 905 takes the padding string for
            // values below 1000.
            case ERR_OVERLAP:
                {
                status.copyFromStr(KitConst.str10);
                StrRef tempStr = overName;
                status.concat(tempStr);

                status.concat(KitConst.str11);
                padding0(status, errTime);

                StrRef tempOut = Sys_n.intStr(errTime, Sys.context);
                status.concat(tempOut);
                }
                break;
            case ERR_END_START:
                status.copyFromStr(KitConst.str12);
                break;
            default:
                status.copyFromStr(KitConst.str6);
                StrRef tempOut = Sys_n.intStr(value, Sys.context);
                status.concat(tempOut);


        }

        changed(KitConst.slotentry_status);
    }

    public void setOk()
    {
        setBool(KitConst.slotentry_isError, (byte)0);
        status.copyFromStr(KitConst.str13);

        changed(KitConst.slotentry_status);

    }

////////////////////////////////////////////////////////////////
//// override functions
///////////////////////////////////////////////////////////////

    public abstract int getType();

    public abstract StrRef getValueStr();

    public abstract byte isValueNull();
    public void tickExpiredHandler()
    {
    	//nothing
    }


////////////////////////////////////////////////////////////////
//// Functions
///////////////////////////////////////////////////////////////
    public byte isTypeMatch(int type)
    {

        return (getType() == type) ? (byte)1 : (byte)0;
    }

    public int getStartInt()
    {
        return (startHour * 100) + startMin;
    }

    /**
     * Only an identical start time counts as an overlap: 8:30 and 8:30 both give 830.
     */
    public byte isOverlap(int referInt)
    {
        int tempInt = (startHour * 100) + startMin;
        if (referInt == tempInt) return (byte)1;

        return (byte)0;
    }

    // check entries if overlap, update error status
    public void validateEntries()
    {
        // Walks the parent's child list by following ids masked to 16 bits. The first sibling that
        // is not in error and has the same start time sets the overlap error and ends the walk; if
        // no sibling matches, the entry is set OK. Siblings already in error are skipped. So when
        // two entries share a time, the one validated first gets the error, and the later one
        // passes because it skips the first.
        Component parentEvent = getParentEvent();
        if (parentEvent == null) return;

        getStartInt();


        //Loop linked list
        Component sibling = Sys.app.lookup(parentEvent.children &0xffff);
        while(sibling != null)
        {

            if (sibling.type.is(KitConst.typeentry) != 0)
            {
                entry tempEntry = (entry) sibling;
                // Compares ids to skip the entry itself.
                if ((tempEntry.id & 0xffff) != (this.id & 0xffff))
                {
                    if (tempEntry.isError == 0)
                    {
                        int temp_compare = (tempEntry.startHour * 100) + tempEntry.startMin;

                        if (isOverlap(temp_compare) != 0)
                         {
                            setError(ERR_OVERLAP, temp_compare, tempEntry.name);
                            return;
                         }
                    }

                }
            }


            // The loop ends when the next-sibling lookup returns null.
            sibling = Sys.app.lookup(sibling.nextSibling & 0xffff);
        }


        setOk();

        return;

    }


    public event getParentEvent()
    {
        // Runs three checks in order, each recording its own error code and returning null.
        // Passing them does not clear an earlier error; only validateEntries calls setOk.
        Component parent = Sys.app.lookup(this.parent &0xffff);
        if (parent == null)
        {
            setError(ERR_XPARENT, 0, KitConst.str13);
            return null;
        }

        if (parent.type.is(KitConst.typeevent) == 0)
        {
            setError(ERR_PARENT_XSchedule, 0, KitConst.str13);
            return null;
        }

        event tempParent = (event)parent;
        if (isTypeMatch(tempParent.getType()) == 0)
        {
            setError(ERR_PARENT_TYPE,0, KitConst.str13);
            return null;
        }

        return tempParent;

    }

    public schedule getParentSchedule()
    {
        event tempEvent = getParentEvent();
        if (tempEvent == null) return null;

        schedule tempSch = tempEvent.getSchedule();
        if (tempSch == null) return null;

        return tempSch;

    }


    public void triggerParentCheck()
    {
        event parent = getParentEvent();
        if (parent == null) return;

        parent.triggerCheck();
    }

////////////////////////////////////////////////////////////////
//// Tick Update
///////////////////////////////////////////////////////////////


    public static final long tickTimeout = 5000000000L; //5s

    /**
     * Timestamp in nanoseconds from the date-time service, or from Sys ticks when the service is
     * missing.
     */
    public long tick;
    /**
     * The isActive result last reported to the parent by execute.
     */
    public byte lastActive;



    public void updateTick()
    {
        DateTimeServiceStd dts = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        if (dts != null)
            tick = dts.nanos;
        else
            tick = Sys_n.ticks(Sys.context);
    }

    /**
     * Uses the absolute difference, so a clock that jumps backward by more than five seconds also
     * counts as expired.
     */
    public byte isTickExpired()
    {
        DateTimeServiceStd dts = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

        if (dts != null)
        {

            if (((dts.nanos - tick) > tickTimeout) || ((tick - dts.nanos) > tickTimeout))
                return (byte)1;
            else return (byte)0;
        }
        else
        {
            long nowTick = Sys_n.ticks(Sys.context);
            if (((nowTick - tick) > tickTimeout) || ((tick - nowTick) > tickTimeout) )
                return (byte)1;
            else return (byte)0;
        }
    }

    // longer than 1 minute since last tick update
    public byte isLongTick()
    {
        // Same test as isTickExpired with a 60-second limit, in nanoseconds.
        DateTimeServiceStd dts = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        if (dts != null)
        {
           if (((dts.nanos - tick) > 60000000000L) || ((tick - dts.nanos) > 60000000000L))
               return (byte)1;
           else return (byte)0;
        }
        else
        {
            long nowTick = Sys_n.ticks(Sys.context);
            if (((nowTick - tick) > 60000000000L) || ((tick - nowTick) > 60000000000L) )
                return (byte)1;
            else return (byte)0;
        }


    }

    @Override
    public void _iInit()
    {
        super._iInit();
        this.type = KitConst.typeentry;
        status._iInit(64);
        tick = 0;
    }
}
