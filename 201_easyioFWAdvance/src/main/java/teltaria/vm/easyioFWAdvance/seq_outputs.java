/*
 * Groups currentStage, pStatus, pInterstageTiming and pOperatingState as public fields with an
 * empty _iInit.
 */
package teltaria.vm.easyioFWAdvance;

public class seq_outputs
{
  public int currentStage;
  public int pStatus;
  public byte pInterstageTiming;
  public int pOperatingState;

  public void _iInit()
  {
  }
}
