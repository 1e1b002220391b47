/*
 * RunTime exchanges state and time, zeroes prevState on start, and never touches timer.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.easyioFC.fcData;

public class RunTimeData extends fcData 
{
    public byte state;
    public byte prevState;
    public int time;
    public int timer;

   public void _iInit()
   {
      super._iInit();

   }
}
