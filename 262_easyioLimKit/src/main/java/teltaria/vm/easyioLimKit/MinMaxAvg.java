/*
 * Reports the min, max, sum and average of the first count of eight float inputs. execute resets
 * the outputs; then, for each index below count, sel picks in1..in8 and calc compares that value
 * with the min and max fields and adds it to sum, writing each result through setFloat.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.sys.Component;

public class MinMaxAvg extends Component
{
  public void execute()
  {
    float Min = 0;
    float Max = 0;
    float Sum = 0;
    float Avg = 0;
    
    setFloat(KitConst.slotMinMaxAvg_max,Max);
    setFloat(KitConst.slotMinMaxAvg_sum,Sum);
    setFloat(KitConst.slotMinMaxAvg_avg,Sum);
    
    // A count of zero or less stops here, with max, sum and avg at 0.
    if(count<=0)
      return;
    
    Min = 1E38F;

    setFloat(KitConst.slotMinMaxAvg_min,Min);

    // Start max below any normal reading so the first input replaces it.
    Max = -1E38F;

    setFloat(KitConst.slotMinMaxAvg_max,Max);
    
    // Indices 8 and up match no case in sel and add nothing, yet they still count in the divisor
    // below.
    for (int i = 0;i < count;++i)
    {
        sel(i);
    }

    // Inputs 2, 4, 6 and 8 with count 4 give sum 20 and avg 5.
    Avg = sum/count;
    
    setFloat(KitConst.slotMinMaxAvg_avg,Avg);
  }

  public void sel(int sel)
  {
    switch (sel)
    {
      case 0:calc(in1);break;
      case 1:calc(in2);break;
      case 2:calc(in3);break;
      case 3:calc(in4);break;
      case 4:calc(in5);break;
      case 5:calc(in6);break;
      case 6:calc(in7);break;
      case 7:calc(in8);break;
    }
  }

  public void calc(float Sel)
  {
    if (Sel < min)
    {
      setFloat(KitConst.slotMinMaxAvg_min, Sel);
    }
    if (!(Sel <= max))
    {
      setFloat(KitConst.slotMinMaxAvg_max, Sel);
    }
    setFloat(KitConst.slotMinMaxAvg_sum, sum + Sel);  
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeMinMaxAvg;
    
    count = 4;
  }
  

  public float min;
  public float max;
  public float avg;
  public float sum;
  public float in1;
  public float in2;
  public float in3;
  public float in4;
  public float in5;
  public float in6;
  public float in7;
  public float in8;
  public int count;
}
