/*
 * Watchdog on a toggling byte input. After a start-up grace of two periods, `out` goes true
 * whenever `in` stays unchanged for a full period. While `out` is true, each change of `in` is
 * counted, and `out` drops to false once `inSuccess` changes have been seen. Every change and
 * every timeout restarts `inTimer`.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 *	用于任务逻辑处理的，
 */
public
class tickTockF extends Component
{

//////////////////////////////////////////////////////////////////////////
// Slots
//////////////////////////////////////////////////////////////////////////	

  public byte out;

  public int period;

  public byte in;

  /**
   *	为了监测输入是否发生过变化.
   */
  public long inTimer;

  /**
   *	输入延迟定时器,当刚开始运行，等到2个cycle,再检测有没有输出.
   */
  public long delayTimer;

  public byte lastIn;

  /**
   *	当in处于变化时，记录位计数.
   */
  public int inChangedCount;

  /**
   *	每经过时间，如果出现inChangedCount 多次变化，就把out置为false.
   */
  public int inSuccess;

//////////////////////////////////////////////////////////////////////////
// Overrides
//////////////////////////////////////////////////////////////////////////


public void start()
{
	this.delayTimer = Sys_n.ticks(Sys.context);
}

public void execute()
{
	//0,当无输入进时，就没有输出
	//0.1实现2个cycle, 没有输入信号，则说明有问题.
	if (Sys_n.ticks(Sys.context) - this.delayTimer < 2L*this.period*1000000000L)
	{
		// During the grace period `inTimer` keeps being refreshed, so the first timeout is
		// measured from the end of the grace period; with period 30 the grace is 60,000,000,000
		// ticks.
		this.inTimer = Sys_n.ticks(Sys.context);
		return;
	}

	//1.先定义在一定间隔内，输入没有变化，则说明不存在, set false out.
	if (Sys_n.ticks(Sys.context) - this.inTimer < this.period*1000000000L)
	{
		//维护in的变化
		if ( (this.lastIn != this.in))
		{
			if (this.out != 0)
			{
				// Changes are counted only while `out` is true; with the default of 6, the sixth
				// change clears it.
				this.inChangedCount++;

				if (this.inChangedCount >= this.inSuccess)
				{
					setBool(KitConst.slottickTockF_out, (byte) 0);
				}
			}

			/**
			 *	时间但是变化时，就要维护。
			 */
			this.inTimer = Sys_n.ticks(Sys.context);

			this.lastIn = this.in;
		}
	}
	else
	{
		//如果大于1个周期有,有变化项.则把out置为true.

		setBool(KitConst.slottickTockF_out, (byte) 1);
		// The count restarts so that a new run of `inSuccess` changes is needed after each
		// timeout.
		this.inChangedCount = 0;

		//成功设置一次後，就要進行下一次的count了.
		this.inTimer = Sys_n.ticks(Sys.context);
		this.lastIn = this.in;
	}


}

public void _iInit()
{
  super._iInit();
  this.type = KitConst.typetickTockF;
  this.period = 30;
  this.inTimer = 0L;
  this.delayTimer = 0L;
  this.inChangedCount = 0;
  this.inSuccess = 6;
}
}
