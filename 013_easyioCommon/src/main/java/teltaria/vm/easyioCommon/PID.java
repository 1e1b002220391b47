/*
 * Implements a PID controller as a component whose properties are slots. execute is polled, and
 * once more than executeFrequency milliseconds have passed it calls executeLoop. executeLoop
 * computes the proportional, integral and derivative terms from setPoint minus in, then writes the
 * clamped, ramp-limited result to out through setFloat. The integral state lives in the errSum
 * slot and is scaled so that proportionalGain * integralGain * errSum / 60 is the integral output
 * term. changed, resetIntegral and doOnDisabled each rewrite errSum to keep that relation.
 * directLoop inverts the output sign, and lastExecute = 0 marks that the next run restarts its
 * timing.
 */
package teltaria.vm.easyioCommon;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class PID extends Component {

	public byte enable; // slot

	public byte debug; // slot

	public float out; // slot

	public float in; // slot

	public float setPoint; // slot

	public float errSum; // slot

	public int executeFrequency; // slot

	public int rampTime; // slot

	public byte directLoop; // slot

	public static StrRef onDisableStr;

	public byte onDisable; // slot

	public float maxOut; // slot

	public float minOut; // slot

	public float proportionalGain; // slot

	public float integralGain; // slot

	public float derivativeGain; // slot

	public float offset_bias; // slot

	/**
	 * The gain values seen at the last change; changed uses them as the old gain when it rescales
	 * errSum.
	 */
	public float kpCur;

	public float kiCur;

	/**
	 * Equal to proportionalGain * integralGain / 60, the factor that turns errSum into the
	 * integral output term. Dividing an output value by it gives the errSum that produces that
	 * output.
	 */
	public float kpkiConst;

	public float rampConst;

	public long rampStart;

	/**
	 * Ramp limiting applies only while currentTime < rampEnd. With rampTime 0, rampEnd equals
	 * rampStart, so no ramp is applied and the division by rampTime * 1000 is never reached.
	 */
	public long rampEnd;

	public float err;

	public float lastErr;

	/**
	 * Time of the last run in milliseconds. A value of 0 makes the next executeLoop call take the
	 * current time as its start.
	 */
	public long lastExecute;

	public long currentTime;

	public long currentRuntime;

	public static int onDisable_MAX;
	public static int onDisable_Min;
	public static int onDisable_HOLD;
	public static int onDisable_ZERO;

	public float lastErrSum;

	public void start() {
		lastExecute = getMillis();
		kpCur = proportionalGain;
		kiCur = integralGain;
		kpkiConst = kpCur * kiCur / 60;
		rampConst = maxOut - minOut;
		if (rampConst < 0) {
			rampConst = -rampConst;
		}
		rampStart = getMillis();
		rampEnd = rampStart + (long) rampTime * 1000;
	}

	public void stop() {
	}

	/**
	 * When a gain changes, errSum is rescaled by old gain / new gain so the integral term keeps
	 * its value. For example, with errSum 10, proportionalGain going from 2 to 4 sets errSum to 10
	 * * 2 / 4 = 5, and 4 * 5 equals the old 2 * 10. A new gain of zero skips the rescale.
	 */
	public void changed(Slot prop) {
		super.changed(prop);
		if (prop.name == KitConst.str5) {
			if (VmUtil.floatNE(proportionalGain, 0.0f)) {
				setFloat(KitConst.slotPID_errSum, errSum * kpCur / proportionalGain);
			}
			kpCur = proportionalGain;
		} else if (prop.name == KitConst.str6) {
			if (VmUtil.floatNE(this.integralGain, 0.0f)) {
				setFloat(KitConst.slotPID_errSum, errSum * kiCur / integralGain);
			}
			kiCur = integralGain;
		} else if (prop.name == KitConst.str7) {
			if (enable != 0) {
				rampConst = maxOut - minOut;
				if (rampConst < 0) {
					rampConst = -rampConst;
				}
				rampStart = getMillis();
				rampEnd = (long) rampTime * 1000 + rampStart;
				executeLoop();
			} else {
				doOnDisabled();
			}
		}
	}

	public void execute() {
		if (enable == 0) {
			return;
		}

		// The comparison is strict, so with executeFrequency 500 a run happens only once 501 or
		// more milliseconds have passed.
		if (getMillis() - lastExecute > (long) executeFrequency) {
			executeLoop();
			lastExecute = getMillis();
		}
	}

	/**
	 * Presets errSum so that the integral term alone gives maxOut for a direct loop, where the
	 * sign flip turns -maxOut into maxOut, and minOut otherwise. A NaN result, such as 0 / 0 when
	 * minOut and kpkiConst are both zero, falls back to 0.
	 */
	public void resetIntegral() {
		lastExecute = 0;
		if (directLoop != 0) {
			setFloat(KitConst.slotPID_errSum, -(maxOut / kpkiConst));
		} else {
			setFloat(KitConst.slotPID_errSum, minOut / kpkiConst);
		}
		if (isNanF(errSum) != 0) {
			setFloat(KitConst.slotPID_errSum, 0.0f);
		}
	}

	public void executeLoop() {
		float _out = 0.0f;
		float pTerm = 0.0f;
		float iTerm = 0.0f;
		float dTerm = 0.0f;
		currentTime = getMillis();
		// After a reset, the first call records the time and then returns at the zero-runtime
		// check, so elapsed time is never measured from 0.
		if (lastExecute == 0) {
			lastExecute = currentTime;
		}
		currentRuntime = currentTime - lastExecute;
		rampConst = maxOut - minOut;
		if (rampConst < 0) {
			rampConst = -rampConst;
		}
		if (enable == 0) {
			doOnDisabled();
			return;
		}
		// This check also guards the derivative term, which divides by the elapsed seconds.
		if (currentRuntime == 0) {
			return;
		}
		// A NaN setPoint or in skips the whole computation, leaving out and errSum unchanged.
		if (isNanF(setPoint) == 0 && isNanF(in) == 0) {
			err = setPoint - in;
			float tmpSum = errSum;

			// First pass: a tentative sum is clamped so the integral term stays within
			// minOut..maxOut, negated for a direct loop. It feeds a trial output that only decides
			// whether errSum may accumulate.
			if (VmUtil.floatNE(integralGain, 0.0f)) {
				tmpSum += currentRuntime / 1000.0f * err;
				float tmpKpki = proportionalGain * integralGain / 60;
				if (directLoop != 0) {
					if (-tmpSum > maxOut / tmpKpki) {
						tmpSum = -(maxOut / tmpKpki);
					} else if (-tmpSum < minOut / tmpKpki) {
						tmpSum = -(minOut / tmpKpki);
					}
				} else {
					if (tmpSum > maxOut / tmpKpki) {
						tmpSum = maxOut / tmpKpki;
					} else if (tmpSum < minOut / tmpKpki) {
						tmpSum = minOut / tmpKpki;
					}
				}
			}
			if (isNanF(tmpSum) != 0) {
				if (directLoop != 0) {
					tmpSum = -(maxOut / kpkiConst);
				} else {
					tmpSum = minOut / kpkiConst;
				}
			}

			// tentative output, used to decide whether the integral may accumulate
			_out = err * proportionalGain +
					proportionalGain * integralGain * tmpSum / 60 +
					proportionalGain * derivativeGain *
					(err - lastErr) / (currentRuntime / 1000.0f);

			if (directLoop != 0) {
				_out = -_out;
			}

			if (isNanF(integralGain) != 0 || VmUtil.floatEQ(integralGain, 0.0f)) {
				_out += offset_bias;
			}

			if (_out > maxOut) {
				_out = maxOut;
			} else if (_out < minOut) {
				_out = minOut;
			}

			// Ramp limit example: rampConst 100, rampTime 10 s and 500 ms since the last run give
			// rampVal = 100 * 500 / 10000 = 5, so the output may move at most 5 per run.
			if (currentTime < rampEnd) {
				float rampVal = rampConst * currentRuntime / (rampTime * 1000.0F);
				if (out > _out) {
					float tmp = out - rampVal;
					if (_out < tmp) {
						tmpSum = tmpSum * tmp / _out;
						_out = tmp;
					}
				} else {
					float tmp = out + rampVal;
					if (_out > tmp) {
						tmpSum = tmpSum * tmp / _out;
						_out = tmp;
					}
				}
			}

			// Anti-windup: errSum grows only when the previous out and the trial output are not
			// pinned at the same limit. For example, with out at maxOut and a trial output still
			// at or above maxOut, the integral is frozen. The sum is then clamped using a
			// recomputed kpkiConst.
			if (VmUtil.floatNE(integralGain, 0.0f)) {
				if (!(out >= maxOut && _out >= maxOut)
						&& !(out <= minOut && _out <= minOut)) {
					setFloat(KitConst.slotPID_errSum, errSum + currentRuntime / 1000.0f * err);
					kpkiConst = proportionalGain * integralGain / 60;
					if (directLoop != 0) {
						if (-errSum > maxOut / kpkiConst) {
							setFloat(KitConst.slotPID_errSum, -(maxOut / kpkiConst));
						} else if (-errSum < minOut / kpkiConst) {
							setFloat(KitConst.slotPID_errSum, -(minOut / kpkiConst));
						}
					} else {
						if (errSum > maxOut / kpkiConst) {
							setFloat(KitConst.slotPID_errSum, maxOut / kpkiConst);
						} else if (errSum < minOut / kpkiConst) {
							setFloat(KitConst.slotPID_errSum, minOut / kpkiConst);
						}
					}
				}
			}

			if (isNanF(errSum) != 0) {
				resetIntegral();
			}

			// Final pass: the terms are recomputed from the updated errSum, and the derivative
			// uses the change in error per elapsed second.
			pTerm = err * proportionalGain;
			iTerm = proportionalGain * integralGain * errSum / 60;
			dTerm = proportionalGain * derivativeGain *
					(err - lastErr) / (currentRuntime / 1000.0f);

			// store current error for next time
			lastErr = err;

			_out = pTerm + iTerm + dTerm;

			if (directLoop != 0) {
				_out = -_out;
			}

			if (isNanF(this.integralGain) != 0
					|| VmUtil.floatEQ(this.integralGain, 0.0f)) {
				_out += offset_bias;
			}

			if (_out > maxOut) {
				_out = maxOut;
			} else if (_out < minOut) {
				_out = minOut;
			}

			if (currentTime < rampEnd) {
				float rampVal = rampConst * currentRuntime / (rampTime * 1000.0F);
				if (out > _out) {
					float tmp = out - rampVal;
					if (_out < tmp) {
						// Scales errSum along with the output so the integral matches the
						// ramp-limited value. A zero output cannot be scaled from.
						if (VmUtil.floatNE(_out, 0.0f)) {
							setFloat(KitConst.slotPID_errSum, errSum * tmp / _out);
						}
						_out = tmp;
					}
				} else {
					float tmp = out + rampVal;
					if (_out > tmp) {
						// Scales errSum by the ratio of the limited output to the computed one, so
						// the integral matches the value written.
						setFloat(KitConst.slotPID_errSum, errSum * tmp / _out);
						_out = tmp;
					}
				}
			}

			// A NaN output writes minOut and resets the integral instead of writing NaN.
			if (isNanF(_out) != 0) {
				setFloat(KitConst.slotPID_out, minOut);
				resetIntegral();
			} else {
				setFloat(KitConst.slotPID_out, _out);
			}

			lastExecute = currentTime;

			if (debug != 0) {
				if (isNanF(in) != 0 ||
						isNanF(setPoint) != 0 ||
						isNanF(errSum) != 0 ||
						isNanF(out) != 0) {
					Sys.out.print(KitConst.str8).nl();
					Sys.out.print(KitConst.str9).printFloat(out).nl();
					Sys.out.print(KitConst.str10).printFloat(in).nl();
					Sys.out.print(KitConst.str11).printFloat(setPoint).nl();
					Sys.out.print(KitConst.str12).printFloat(errSum).nl();
					Sys.out.print(KitConst.str13).printFloat(kpkiConst).nl();
					Sys.out.print(KitConst.str14).printLong(currentRuntime).nl();
					Sys.out.nl();
				}
			}
		}
	}

	/**
	 * Divides Sys_n.ticks by 1,000,000. The class treats the result as milliseconds, for example
	 * in rampTime * 1000 and currentRuntime / 1000.0f.
	 */
	public long getMillis() {
		return Sys_n.ticks(Sys.context) / 1000000;
	}

	/**
	 * Mode 0 forces maxOut, 1 forces minOut and 3 forces zero. Mode 2 leaves out and errSum
	 * unchanged, and any other value writes 0. In every mode except 2, errSum is set so the
	 * integral term alone reproduces the new output.
	 */
	public void doOnDisabled() {
		float newOut = 0.0f;
		switch (onDisable & 0xFF) {
		case 0:
			newOut = maxOut;
			break;
		case 1:
			newOut = minOut;
			break;
		case 3:
			newOut = 0.0f;
			break;
		}
		// mode 2 holds the current output
		if ((onDisable & 0xFF) != 2) {
			setFloat(KitConst.slotPID_out, newOut);
			if (directLoop != 0) {
				setFloat(KitConst.slotPID_errSum, -(newOut / kpkiConst));
			} else {
				setFloat(KitConst.slotPID_errSum, newOut / kpkiConst);
			}
		}
		lastExecute = 0;
	}

	/**
	 * Flips the low bit of the result of Sys.isFloatValid, so a valid float gives 0 and an invalid
	 * one gives 1.
	 */
	public byte isNanF(float value) {
		return (byte) (Sys.isFloatValid(value) ^ 1);
	}

	/**
	 * Defaults: enabled, direct-acting, a run every 500 ms, no ramp, output zero on disable, and
	 * an output range of 0 to 100.
	 */
	public void _iInit() {
		super._iInit();

		super.type = KitConst.typePID;
		this.enable = 1;
		this.debug = 0;
		this.executeFrequency = 500;
		this.rampTime = 0;
		this.directLoop = 1;
		this.onDisable = 3;

		this.maxOut = 100;
		this.minOut = 0;

		this.err = 0;
		this.lastErr = 0;

		this.lastExecute = 0;
		this.currentTime = 0;
		this.currentRuntime = 0;

		this.lastErrSum = 0;

	}

}
