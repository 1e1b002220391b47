/*
 * Computes the minimum, maximum, sum and average of the first count of eight float inputs each
 * time execute runs. execute seeds the min and max slots from in1 and zeroes sum, then sel maps
 * each index to its input and calc folds that value into the running min, max and sum.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.sys.Component;

public class MinMaxAvg extends Component
{


  ////////////////////////////////////////////////////////////////
// Attributes
////////////////////////////////////////////////////////////////

  @Override
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeMinMaxAvg;
    // Four inputs are used by default; indexes 8 and above match no case in sel, so they add
    // nothing to sum but still count in the divisor.
    count=4;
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

////////////////////////////////////////////////////////////////
// Runtime
////////////////////////////////////////////////////////////////

  @Override
  public void execute()
  {
    setFloat(KitConst.slotMinMaxAvg_min,in1);
    setFloat(KitConst.slotMinMaxAvg_max,in1);
    setFloat(KitConst.slotMinMaxAvg_sum,0);
    setFloat(KitConst.slotMinMaxAvg_avg,0);

    // With count zero or below the loop is skipped and avg stays 0, so there is no division by
    // zero. Example: in1..in4 = 2, 5, 1, 4 with count 4 gives min 1, max 5, sum 12 and avg 3.
    if (count>0)
    {
        for (int i=0; i<count;i++)
        {
            sel(i);
        }
        setFloat(KitConst.slotMinMaxAvg_avg,sum/count);
    }
  }

  public void sel(int input)
  {
     switch (input)
    {
        case 0:
        {
            setFloat(KitConst.slotMinMaxAvg_min,in1);
            calc(in1);
            break;
        }
         case 1:
         {
            calc(in2);
            break;
         }
        case 2:
        {
            calc(in3);
            break;
        }
        case 3:
        {
            calc(in4);
            break;
        }
        case 4:
        {
            calc(in5);
            break;
        }
        case 5:
        {
            calc(in6);
            break;
        }
        case 6:
        {
            calc(in7);
            break;
        }
        case 7:
        {
              calc(in8);
              break;
        }
    }

  }

  public void calc(float input)
  {
     // calc reads the min, max and sum fields, so its result depends on the earlier setFloat calls
     // having stored into them.
     if (input < min)
     {
        setFloat(KitConst.slotMinMaxAvg_min,input);
     }

     if (input > max)
     {
         setFloat(KitConst.slotMinMaxAvg_max,input);
     }

     setFloat(KitConst.slotMinMaxAvg_sum, sum+input);

  }


}
