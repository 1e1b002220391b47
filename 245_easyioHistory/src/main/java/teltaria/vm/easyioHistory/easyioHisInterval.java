package teltaria.vm.easyioHistory;

import teltaria.vm.datetime.DateTimeService;
import teltaria.vm.history.HisFile;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public abstract class easyioHisInterval
        extends HisFile
{
    public int interval;
    public static DateTimeService dt;
    public long deadline;

    @Override
    public void start()
    {
        super.start();
        // dt is static, so only the first instance to start with this app's service sets its
        // deadline here; an app loaded again brings a new service.
        DateTimeService s = (DateTimeService) Sys.app.lookupService(teltaria.vm.datetime.KitConst.typeDateTimeService);
        if (dt != s) {
            dt = s;
            calcDeadline();
        }
    }

    @Override
    public void execute() {
        // Nothing is written until the DateTimeService has been found.
        if (dt == null)
            return;
        if (dt.nanos >= deadline) {
            writeRec();
            // The next deadline is taken from the current time, so late ticks never write catch-up
            // records.
            calcDeadline();
        }
    }

    @Override
    public void changed(Slot slot)
    {
        super.changed(slot);
        // Only a change to interval moves the deadline.
        if (slot.name == KitConst.str1)
            calcDeadline();
    }

    // Next deadline is the next boundary of the interval (in minutes) after now
    public void calcDeadline()
    {
        if (dt == null)
            return;
        long now = dt.nanos;
        // The cast makes the arithmetic long; 60e9 overflows int. Example: interval 5, now 700e9
        // gives 900e9.
        deadline = (now + ((long) interval * 60 * 1000000000) -
                    (now % ((long) interval * 60 * 1000000000)));
    }

    public abstract void writeRec();

    public void _iInit()
    {
        super._iInit();
        type = KitConst.typeeasyioHisInterval;
        // Defaults to one record per minute; subclasses set their own type after this call.
        interval = 1;
    }
}
