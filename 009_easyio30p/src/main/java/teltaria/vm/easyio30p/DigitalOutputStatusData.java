/*
 * Holds the counters and timers that dop_n.getStatus writes for one channel.
 */
package teltaria.vm.easyio30p;

public class DigitalOutputStatusData
{
   public int onCounter;
   public int offCounter;
   public int onTimer;
   public int offTimer;

   public void _iInit()
   {
   }
}
