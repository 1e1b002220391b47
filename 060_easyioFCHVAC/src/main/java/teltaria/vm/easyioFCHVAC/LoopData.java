/*
 * Holds the loop's configuration, pidOutput and working values in the record Loop exchanges with
 * fcAccess_n. Loop writes the configuration fields and reads back only pidOutput and
 * resetIntegral; it never touches the m_-prefixed fields.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.easyioFC.fcData;

public class LoopData extends fcData 
{
   public byte loopEnable;
    public byte loopAction;
    public byte disabledAction;
    public byte resetIntegral;
    public byte m_prevEnable;
    public short rampTime;
    public short executeTime;
    public int m_lastExecuteTime;
    public int m_timer;
    public int m_rampEndTicks;
    public float pidOutput;
    public float setPoint;
    public float controlledVariable;
    public float proportionalConstant;
    public float integralConstant;
    public float derivativeConstant;
    public float bias;
    public float maxOutput;
    public float minOutput;
    public float m_kProportionalCurrent;
    public float m_kIntegralCurrent;
    public double m_errorSum;
    public double m_lastError;

    public void _iInit()
   {
      super._iInit();

   }
}
