/*
 * Holds one dated entry: an activation flag, period tag, number and priority, start and end date
 * parts, a time of day, and values of several types, two of them with null flags. reset() returns
 * the identity, date and time fields to -1 markers and sets priority to 99. _iInit sets only the
 * time fields.
 */
package teltaria.vm.easyioFGBacnet;

public  class bacnetExcpDateTime
{
    public  byte isActivated;

    public  int periodTag;   

    public  int excpNum;
    public  int excpPriority;

    public  int startY;
    public  int startM;
    public  int startD;
    public  int startDow;

    public  int endY;
    public  int endM;
    public  int endD;
    public  int endDow;

    public  int entryH;
    public  int entryM;
    public  int entryS;
    public  int entryFrac;
    public  byte entryValueB;
    public  float entryValueA;
    public  long entryValueU;
    public  byte isEntryValueUNull;
    public  long entryValueE;
    public  byte isEntryValueENull;

  /**
   * The entry values and their null flags are left untouched here.
   */
  public void reset()
    {
        isActivated = 0;
        periodTag = -1;
        
        excpNum = -1;
        // Priority resets to 99, not to -1.
        excpPriority = 99;

        startY = -1;
        startM = -1;
        startD = -1;
        startDow = -1;
        
        endY = -1;
        endM = -1;
        endD = -1;
        endDow = -1;

        entryH = -1;
        entryM = -1;
        entryS = -1;
        entryFrac = -1;
    }

public void _iInit()
{
    entryH = -1;
    entryM = -1;
    entryS = -1;
    entryFrac = -1;
}
}
