/*
 * Holds a timer index and type; _iInit leaves both fields at zero.
 */
package teltaria.vm.easyioFWAdvance;

public class TimerStruct {
  public float timerIndex;
  
  public int timerType;
  
  public void _iInit() {}
}
