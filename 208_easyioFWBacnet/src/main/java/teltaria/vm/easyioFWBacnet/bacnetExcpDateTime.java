/*
 * Holds one schedule exception entry: a start and end date, a time of day, and typed values, with
 * -1 marking unset fields.
 */
package teltaria.vm.easyioFWBacnet;

public class bacnetExcpDateTime
{
   public byte isActivated;
   public int periodTag;
   public int excpNum;
   public int excpPriority;
   public int startY;
   public int startM;
   public int startD;
   public int startDow;
   public int endY;
   public int endM;
   public int endD;
   public int endDow;
   public int entryH;
   public int entryM;
   public int entryS;
   public int entryFrac;
   public byte entryValueB;  //entry for binary
   public float entryValueA;  //entry for analog
   public long entryValueU;  //entry for unsigned
   public byte isEntryValueUNull;
   public long entryValueE;  //entry for enumerated
   public byte isEntryValueENull;
   
   /**
    * Sets priority to 99 and all date and time fields to -1, leaving the entry values and their
    * null flags unchanged.
    */
   public void reset() {
      isActivated = (byte) 0;
      periodTag = -1;
      excpNum = -1;
      excpPriority = 99;
      startY = startM = startD = startDow = -1;
      endY = endM = endD = endDow = -1;
      entryH = entryM = entryS = entryFrac = -1;
   }
   
   /**
    * Only the time fields are set to -1; the date fields keep Java's default of 0 until reset() is
    * called.
    */
   public void _iInit()
   {
     entryH = entryM = entryS = entryFrac = -1;
   }
}
