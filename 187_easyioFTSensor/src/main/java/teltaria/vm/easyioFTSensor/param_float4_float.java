/*
 * Groups four float inputs and one float result together.
 */
package teltaria.vm.easyioFTSensor;

public class param_float4_float
  {
  public float in1;
  public float in2;
  public float in3;
  public float in4;
  public float out;
  
  public void _iInit()
  {
  }
  }
