/*
 * Holds one channel's latch, counter and timer values, filled by dip_n.getStatus and read back in
 * execute.
 */
package teltaria.vm.easyio30p;

//
// Class: DigitalInputStatusData
//
public class DigitalInputStatusData
{
   public byte onLatch;
   public byte offLatch;
   public int onCounter;
   public int offCounter;
   public int onTimer;
   public int offTimer;

   public void _iInit()
   {
   }

}
