/*
 * Writes its year-to-second fields into the DateTimeServiceStd clock once they stop changing. Each
 * slot change pushes timeout 0.5 s ahead and sets writeTime, so a burst of edits causes a single
 * write. execute then looks up the service, fills dt and calls setClock.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public 
  
class writeDt extends Component
  
{


  
  public  void changed (Slot p0) 
    {
    {
      super.changed(p0);
      this.timeout=Sys_n.ticks(Sys.context)+500000000L; //timeout 0.5s
      this.writeTime=1;
    }
  }
  public  void execute () 
  {
    {
      // writeTime is cleared even when no service is found, so that write is dropped until the
      // next change.
      if ((this.writeTime!=0) && ((Sys_n.ticks(Sys.context)<=this.timeout ) ? 0:1)!=0 )
      {
        this.dtserv=(DateTimeServiceStd)Sys.app.lookupService( teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        if (((this.dtserv == null)? 0:1)!=0 )
        {
          this.dt.utcOffset = dtserv.getUtcOffset();
          // The narrowing casts keep only the low bits; for example, a month of 257 becomes 1.
          this.dt.year=(short)this.year;
          this.dt.month=(byte)this.month;
          this.dt.day=(byte)this.day;
          this.dt.hour=(byte)this.hour;
          this.dt.minute=(byte)this.minute;
          this.dt.second=(byte)this.second;
          dtserv.setClock(this.dt.toNanos());
        }
        this.writeTime=0;
      }
    }
  }

  public DateTime dt = new DateTime();

  public int year;
  public int month;
  public int day;
  public int hour;
  public int minute;
  public int second;

  public byte writeTime;

  
  public long  timeout;
  public DateTimeServiceStd dtserv;

  
  public  void _iInit ()
  {
    super._iInit();
    this.type = KitConst.typewriteDt;
    this.year=2000;
    this.month=1;
    this.day=1;
    this.hour=0;
    this.minute=0;
    this.second=0;
    this.writeTime=0;
    this.timeout= (long)0;
    this.dt._iInit();
  }
  
  

}
