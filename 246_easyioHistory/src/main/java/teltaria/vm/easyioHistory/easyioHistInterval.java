/*
 * Adds timed sampling to the history file. Each execute compares the seconds from the date-time
 * service with nextWrite, and once that time is reached it calls writeIntervalHist from the
 * subclass and schedules the next one. setNextWrite rounds the schedule down to a whole minute and
 * renders it as text in nextRecord. It runs at start and whenever the interval slot changes.
 */
package teltaria.vm.easyioHistory;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

abstract public
class easyioHistInterval
  extends easyioHist
{

// control slots

// minutes between records
public  int  interval ;

// epoch seconds of next write
public long nextWrite;

// formatted date of next record
public Buf     nextRecord = new Buf();

////////////////////////////////////////////////////////////////
// lifecycle methods
////////////////////////////////////////////////////////////////
  

public void start()
{
  super.start();
  setNextWrite();
}


/**
 * Does nothing while status is nonzero.
 */
public void execute()
{
  if((status & 0xff) != 0)return;
  dtserv = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd );
  if(dtserv == null){
    setInt(teltaria.vm.pstore.KitConst.slotPstoreFile_status, 3);
    return;
  }

  // Using >= means a cycle that misses the exact second still writes. setNextWrite runs only after
  // a successful write, so a failed write is retried on the next execute.
  if(dtserv.nanos/1000000000L >= nextWrite){
    if(writeIntervalHist() != 0)setNextWrite();
  }
}

abstract public byte writeIntervalHist();

/**
 * The slot name is compared by reference with the kit constant, not by content.
 */
public void changed(Slot slot)
{
  super.changed(slot);
  if (slot.name == KitConst.str1) setNextWrite();
}

/**
 * Schedules nextWrite interval minutes from now, then refreshes the nextRecord text and reports
 * the change of that slot.
 */
public void setNextWrite(){
  dtserv = (DateTimeServiceStd)Sys.app.lookupService( teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd );
  if(dtserv == null){
    setInt(teltaria.vm.pstore.KitConst.slotPstoreFile_status, 3);
    return;
  }
  long cur = dtserv.nanos/1000000000L;
  // The long cast keeps interval*60 from overflowing int.
  setLong(KitConst.sloteasyioHistInterval_nextWrite, cur+((long)interval * 60));
  // Reads back the field just set and rounds it down to the minute. Example: cur 1000 and interval
  // 1 give 1060, then 1060 - 40 = 1020.
  setLong(KitConst.sloteasyioHistInterval_nextWrite,nextWrite - nextWrite % 60);
  // Old text bytes are zeroed first so that no leftover characters remain after the new, possibly
  // shorter, text.
  clearbuff(nextRecord);
  nextRecord.clear();
  setDateBuf(nextRecord, nextWrite);
  changed(KitConst.sloteasyioHistInterval_nextRecord);
}



//////////////////////////////////////////////////////////////////////
// Buffer Routines
/////////////////////////////////////////////////////////////////////

public static StrRef[] month = 
{ KitConst.str8, KitConst.str9, KitConst.str10, KitConst.str11, KitConst.str12, KitConst.str13,
KitConst.str14, KitConst.str15, KitConst.str16, KitConst.str17, KitConst.str18, KitConst.str19
};

/**
 * One DateTime is reused for every format; setDateBuf copies utcOffset from the service before
 * each conversion.
 */
public DateTime dt = new DateTime();

/**
 * Renders epoch seconds as day-month-year hour:minute text, for example 05-<month>-<year> 09:07,
 * appended with writebuff. Status 3 is set if no date-time service is found.
 */
public void setDateBuf(Buf buf, long epoc){
  dtserv = (DateTimeServiceStd)Sys.app.lookupService( teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd );
  Buf b = nextRecord;
  if(dtserv != null){
    dt.utcOffset = dtserv.utcOffset;   
    // Seconds are scaled to nanoseconds for fromNanos. On -1 a diagnostic and the time are
    // printed, and formatting goes on with whatever dt holds.
    if (dt.fromNanos(epoc * 1000000000L) == -1)
    {
      Sys.out.print(KitConst.str2).nl();
      Sys.out.print(KitConst.str3).printLong(epoc).nl();
    }
  }else {
    setInt(teltaria.vm.pstore.KitConst.slotPstoreFile_status, 3);
    return;
  }
    
  
    // Byte fields are masked to unsigned values, and a day, hour or minute under 10 gets a leading
    // 0: day 5 becomes 05.
    if((dt.day & 0xff) < 10)writebuff(b,KitConst.str4);
    writebuff(b,Sys_n.intStr(dt.day & 0xff, Sys.context));
    writebuff(b,KitConst.str5);
    // dt.month runs from 1 to 12, so it is shifted down by one to index the month table.
    writebuff(b,month[(dt.month & 0xff)-1]);
    writebuff(b,KitConst.str5);
    writebuff(b,Sys_n.intStr(dt.year & 0xffff, Sys.context));
    writebuff(b,KitConst.str6);
    if((dt.hour & 0xff) < 10)writebuff(b,KitConst.str4);
    writebuff(b,Sys_n.intStr(dt.hour & 0xff, Sys.context));
    writebuff(b,KitConst.str7);
    if((dt.minute & 0xff) < 10)writebuff(b,KitConst.str4);
    writebuff(b,Sys_n.intStr(dt.minute & 0xff, Sys.context));

}
// appends str to buf, overwriting the previous terminating zero
public void writebuff(Buf buf, StrRef str){
  byte b[] = Str_n.toBytes(str, Sys.context);
  int len = Str_n.length(str, Sys.context);
  int offset;
  offset = (buf.size & 0xffff) == 0 ? 0:(buf.size & 0xffff)-1;
  // size counts the terminator, so it steps back one to overwrite it; an empty buf starts at 0.
  // Example: "ab" plus 0 with size 3, given "c", ends as "abc" plus 0 with size 4.
  if( (buf.size & 0xffff) > 0)buf.size--;
  for(int i=0; i < Str_n.length(str, Sys.context);i++){
    buf.bytes[(buf.size++) & 0xffff] = Str_n.get(str,i, Sys.context);
  }
  // The caller must leave room in buf.bytes for the text plus this terminator; size is used as an
  // unsigned 16-bit count.
  buf.bytes[(buf.size++) & 0xffff] = 0;
}

/**
 * Zeros only the bytes up to size and leaves size unchanged.
 */
public void clearbuff(Buf buf){
  for(int i=0; i<(buf.size & 0xffff); i++)buf.bytes[i] = 0;
}

////////////////////////////////////////////////////////////////
// Explicit Initialization
////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    super._iInit();
    
    type = KitConst.typeeasyioHistInterval;
    
    // By default a record is written once a minute.
    interval = 1;
    
    nextWrite = 0L;
    
    // With a four-digit year the formatted text is 17 characters plus the terminator.
    nextRecord._iInit(30);
    
    dt._iInit();
  }

}
