/*
 * Ramp counter. While `upIn` or `downIn` is on, `out` moves by `rateUp` or `rateDown` at most once
 * per 1,000,000,000 ticks, then is clamped to `[min, max]`. `changed` restarts the step interval
 * when an input turns on and loads `resetValue` when `resetCount` is asserted.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 *	累加器：
 *
 *	1.	初始值
 *
 *	2.	输出结果不是按最次输入的 *count 累加，而是按输出上一次的结果 out,
 *			按每次输入时累加. 
 *
 *	3.	输入参数影响的只是每次对out累加的初始值. 
 *
 */
public
class upDnCnt extends Component
{

//////////////////////////////////////////////////////////////////////////
// Slots
//////////////////////////////////////////////////////////////////////////	

  public float out;

  public float rateUp;

  public float rateDown;

  public float max;

  public float min;

  public float resetValue;

  public byte resetCount;

  public byte upIn;

  public byte downIn;

  /**
   * Tick value of the last step, or of the latest input change while an input was on.
   */
  public long countTimer;

/**
  *	向上更新的时刻，判断响应时间.
  */
public long upTimer;

/**
  *	向下更新的时刻，判断响应时间.
  */
public long downTimer;

  public byte lastResetCount;

//////////////////////////////////////////////////////////////////////////
// Overrides
//////////////////////////////////////////////////////////////////////////


/**
 *	service 启动时，不执行.
 */
public void start()
{
	
}


public void changed(Slot p_)
{
	super.changed(p_);
	
	// Slots are compared by identity with the generated slot constants.
	boolean val0_int = p_ == KitConst.slotupDnCnt_upIn;
	boolean val1_int = p_ == KitConst.slotupDnCnt_downIn;

	if (val0_int || val1_int)
	{
		//当无论何种输入变化，都要重新更新上次更新时间.
		if (this.upIn != 0 || this.downIn != 0)
		{
			//上次更新时间.
			this.countTimer = Sys_n.ticks(Sys.context);
		}
	}

	boolean valB_int = p_ == KitConst.slotupDnCnt_resetCount;

	// Resets `out` when `resetCount` changes to non-zero while `lastResetCount` is not 1.
	if (valB_int && this.lastResetCount != 1 && this.resetCount != 0)
	{
		//如果resetCount原来不是真，而现在是真，则开始计时
		//一旦他是真，就要把计数器马上复位.

		this.upTimer = Sys_n.ticks(Sys.context);
		this.downTimer = Sys_n.ticks(Sys.context);

		//写入初始值.
		setFloat(KitConst.slotupDnCnt_out, this.resetValue);

	}
}

/**
 *	执行响应. 
 *	1.	如果有输入，则按累加您的速率，来更新Value. 实现最大值. 
 */
public void execute()
{
	// Once more than 1,000,000,000 ticks have passed, `out` takes one step; a change to an input
	// pushes this back a full interval.
	if (Sys_n.ticks(Sys.context) - this.countTimer > 1000000000L)
	{
		//累加运算的表达式，等于上次自己的值+目前自己的rate.
		if (this.upIn != 0)
		{
			setFloat(KitConst.slotupDnCnt_out, this.out + this.rateUp);
		}

		if (this.downIn != 0)
		{
			// With both inputs on, both steps apply, for a net change of rateUp - rateDown.
			setFloat(KitConst.slotupDnCnt_out, this.out - this.rateDown);
		}


		//累加范围控制条件. 
		if (this.out < this.min)
		{
			// The clamps run after the steps: out 99.5 with rateUp 1 becomes 100.5 and is cut to
			// the default max of 100.
			setFloat(KitConst.slotupDnCnt_out, this.min);
		}

		// Written as a negation so that a NaN `out` is also replaced by `max`.
		if (!(this.out <= this.max))
		{
			setFloat(KitConst.slotupDnCnt_out, this.max);
		}

		//否则计数，直到有个正确的时间, 把计数器更新到当前时间.
		this.countTimer = Sys_n.ticks(Sys.context);

	}

}
public void _iInit()
{
  super._iInit();
  this.type = KitConst.typeupDnCnt;
  this.rateUp = 1.0F;
  this.rateDown = 1.0F;
  this.max = 100;
  this.min = 0.0F;
  this.resetValue = 0.0F;
  this.resetCount = 0;
  this.countTimer = 0L;
  this.upTimer = 0L;
  this.downTimer = 0L;
  this.lastResetCount = 0;
}
}
