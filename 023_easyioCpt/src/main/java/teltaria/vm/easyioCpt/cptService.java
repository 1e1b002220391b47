package teltaria.vm.easyioCpt;

import teltaria.vm.StrRef;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.inet.UdpDatagram;
import teltaria.vm.inet.UdpSocket;
import teltaria.vm.inet.UdpSocket_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufInStream;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.PlatformService;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.sys.strArray;

public class cptService extends Service {
	public byte enabled;
	public Buf status = new Buf();
	public Buf LastClientAddress = new Buf();
	public int port;
	public long delayCheckPlat;
	public byte checkPlat;
	public StrRef curPath = StrRef.make(256);
	public StrRef urlBuf = StrRef.make(1024);
	public StrRef pathBuf = StrRef.make(1024);
	public StrRef slotBuf = StrRef.make(1024);
	public Buf tempError = new Buf();
	public Component writeParent;
	public int bRatio;
	public byte isFTPlatform;
	public UdpSocket socket = new UdpSocket();
	public UdpDatagram datagramOut = new UdpDatagram();
	public Buf outPacket = new Buf();
	public BufOutStream out = new BufOutStream();
	public UdpDatagram datagramIn = new UdpDatagram();
	public byte[] inBytes = new byte[2048];
	public static int inBytesLen;
	public IpAddr destIp = new IpAddr();
	public queueStack queue = new queueStack();
	public static int req_version;
	public static int req_version_nocrc;
	public static int res_version_nocrc;
	public byte portBinded;
	public StrRef wPath = StrRef.make(128);
	public StrRef wType = StrRef.make(16);
	public Buf wValue = new Buf();
	public strArray strArr = new strArray();
	public StrRef strQuery = StrRef.make(128);
	public int crcSum;
	public int packetLen;
	public int slotMax;
	public StrRef slot_s = StrRef.make(1024);
	public static int SEND_OVERFLOW_LIMIT_FT;
	public static int SEND_OVERFLOW_LIMIT_FG;
	public int SEND_OVERFLOW_LIMIT;
	public writeStack writeResp = new writeStack();
	@Override
	public void start() {
		closePort();
		openPort();
		delayCheckPlat = Sys_n.ticks(Sys.context);
		queue.init();
		writeResp.init();
	}
	@Override
	public void stop() {
		this.closePort();
	}
	@Override
	public void changed(Slot slot) {
		super.changed(slot);
		if (Str_n.equals(slot.name, KitConst.str0, Sys.context) != 0) {
			this.closePort();
			this.openPort();
		}
	}
	@Override
	public void execute() {
		if (this.checkPlat != 0 && ((Sys_n.ticks(Sys.context) - this.delayCheckPlat) <= 5000000000L ? 0 : 1) != 0) {
			this.checkPlat = 0;
			this.checkPlatform();
		}
	}
	@Override
	public byte work() {
		if (this.checkPlat != 0) {
			return 0;
		}
		if ((this.enabled ^ 1) != 0) {
			return 0;
		}
		if (this.read() != 0 && ((this.datagramIn.buf[0] & 255) != 67 ? 0 : 1) != 0
				&& ((this.datagramIn.buf[1] & 255) != 80 ? 0 : 1) != 0
				&& ((this.datagramIn.buf[2] & 255) != 84 ? 0 : 1) != 0
				&& ((this.datagramIn.buf[3] & 255) != 87 ? 0 : 1) != 0) {
			StrRef t = this.datagramIn.addr.toStr();
			if (Str_n.equals(t, KitConst.str1, Sys.context) != 0) {
				this.queue.push(t, this.datagramIn.port, this.datagramIn.buf, this.datagramIn.len);
				this.ProcessResponse();
			}
		}
		return 0;
	}
	public void ProcessResponse() {
		this.queue.getPStream().rewind();
		if (this.verifyRequest() != 0) {
			this.status.copyFromStr(KitConst.str2);
			this.changed(KitConst.slotcptService_status);
			cptUtil.clearbuff(this.LastClientAddress);
			this.LastClientAddress.clear();
			this.LastClientAddress.copyFromStr(Buf_n.toStr(this.queue.getIp(), Sys.context));
			this.changed(KitConst.slotcptService_LastClientAddress);
			cptUtil.clearbuff(this.outPacket);
			this.outPacket.clear();
			this.crcSum = 0;
			this.packetLen = 0;
			this.setResponseData();
			// trailer: total length, checksum (versions below 4) and terminator
			if ((this.queue.getVersion() < 3 ? 0 : 1) != 0) {
				this.out.write(this.packetLen >> 24 & 255);
				this.out.write(this.packetLen >> 16 & 255);
				this.out.write(this.packetLen >> 8 & 255);
				this.out.write(this.packetLen & 255);
			} else {
				this.out.write(this.packetLen >> 8 & 255);
				this.out.write(this.packetLen & 255);
			}
			if ((this.queue.getVersion() >= 4 ? 0 : 1) != 0) {
				int i = 0;
				while ((i >= (this.outPacket.size & 65535) ? 0 : 1) != 0) {
					this.crcSum += this.outPacket.bytes[i] & 255;
					this.crcSum &= 65535;
					++i;
				}
				this.crcSum &= 65535;
				this.crcSum ^= 65535;
				this.out.write(this.crcSum >> 8 & 255);
				this.out.write(this.crcSum & 255);
			}
			this.out.write(0);
			this.out.write(0);
			this.send(this.queue.getPort(), Buf_n.toStr(this.queue.getIp(), Sys.context));
		} else {
			if ((this.queue.getVersion() < 4 ? 0 : 1) != 0) {
				this.packetLen = (this.outPacket.size & 65535) - 7 + 4;
			} else if ((this.queue.getVersion() != 3 ? 0 : 1) != 0) {
				this.packetLen = (this.outPacket.size & 65535) - 7 + 2 + 4;
			} else {
				this.packetLen = (this.outPacket.size & 65535) - 7 + 2 + 2;
			}
			if ((this.queue.getVersion() < 3 ? 0 : 1) != 0) {
				this.out.write(this.packetLen >> 24 & 255);
				this.out.write(this.packetLen >> 16 & 255);
				this.out.write(this.packetLen >> 8 & 255);
				this.out.write(this.packetLen & 255);
			} else {
				this.out.write(this.packetLen >> 8 & 255);
				this.out.write(this.packetLen & 255);
			}
			if ((this.queue.getVersion() >= 4 ? 0 : 1) != 0) {
				int s1 = this.CRCchecksum(this.outPacket.bytes, this.outPacket.size & 65535) & 65535;
				this.out.write(s1 >> 8 & 255);
				this.out.write(s1 & 255);
			}
			this.out.write(0);
			this.out.write(0);
			this.send(this.queue.getPort(), Buf_n.toStr(this.queue.getIp(), Sys.context));
		}
		this.queue.pop();
	}
	public byte verifyRequest() {
		cptUtil.clearbuff(this.outPacket);
		this.outPacket.clear();
		this.setDataHeader();
		this.out.write(this.queue.getCommand());
		this.initObject();
		((OutStream) this.out).print(KitConst.str3);
		((OutStream) this.out).printInt(-1);
		this.nextItem();
		((OutStream) this.out).print(KitConst.str4);
		this.initArray();
		int state = 1;
		this.queue.getPStream().rewind();
		// packet must start with the "CPTW" magic
		if ((((this.queue.getPStream().read() != 67 ? 0 : 1) != 0
				&& (this.queue.getPStream().read() != 80 ? 0 : 1) != 0
				&& (this.queue.getPStream().read() != 84 ? 0 : 1) != 0
				&& (this.queue.getPStream().read() != 87 ? 0 : 1) != 0 ? 1 : 0) ^ 1) != 0) {
			state &= 0;
		} else {
			int myversion = this.queue.getPStream().read();
			if ((myversion <= 3 ? 0 : 1) == 0 && (myversion >= 0 ? 0 : 1) == 0) {
				if ((myversion >= 3 ? 0 : 1) != 0 && (this.CRCverify(this.queue.getPacket(), this.queue.getPacketLen()) ^ 1) != 0) {
					this.setErrorData(98, KitConst.str5, KitConst.str5, KitConst.str5, KitConst.str5, KitConst.str5,
							(byte) state);
					state &= 0;
				} else {
					int my_command = this.queue.getCommand();
					if ((my_command != 114 ? 0 : 1) != 0) {
						this.queue.getPStream().read();
						this.queue.getPStream().read();
						this.queue.getPStream().read();
						this.queue.getPStream().read();
						StrRef s = this.queue.getPStream().readStrInPlace(this.strQuery);
						if ((this.verifyQuery(s, (byte) state) ^ 1) != 0) {
							state &= 0;
						}
					} else if ((my_command != 119 ? 0 : 1) != 0) {
						this.queue.getPStream().read();
						this.queue.getPStream().read();
						this.queue.getPStream().read();
						this.queue.getPStream().read();
						StrRef mathlv = this.queue.getPStream().readStrInPlace(this.strQuery);
						while ((mathlv == null ? 0 : 1) != 0) {
							Str_n.clear(this.strQuery, Sys.context);
							Str_n.copyFromStr(this.strQuery, mathlv, 128, Sys.context);
							StrRef temp = Str_n.trim(this.strQuery, Sys.context);
							if (Str_n.startsWith(temp, KitConst.str6, Sys.context) != 0) {
								int index = Str_n.indexOf(temp, 58, 0, Sys.context);
								Str_n.clear(this.wPath, Sys.context);
								Str_n.copyFromStr(this.wPath,
										Str_n.substr(temp, index + 1,
												Str_n.length(temp, Sys.context) - (index + 1), Sys.context),
										128, Sys.context);
							} else if (Str_n.startsWith(temp, KitConst.str7, Sys.context) != 0) {
								int index = Str_n.indexOf(temp, 58, 0, Sys.context);
								Str_n.clear(this.wType, Sys.context);
								Str_n.copyFromStr(this.wType,
										Str_n.substr(temp, index + 1,
												Str_n.length(temp, Sys.context) - (index + 1), Sys.context),
										16, Sys.context);
							} else if (Str_n.startsWith(temp, KitConst.str8, Sys.context) != 0) {
								int index = Str_n.indexOf(temp, 58, 0, Sys.context);
								this.wValue.clear();
								this.wValue.copyFromStr(Str_n.substr(temp, index + 1,
										Str_n.length(temp, Sys.context) - (index + 1), Sys.context));
							}
							mathlv = this.queue.getPStream().readStrInPlace(this.strQuery);
						}
						Str_n.copyFromStr(this.wPath, Str_n.trim(this.wPath, Sys.context), 128, Sys.context);
						Str_n.copyFromStr(this.wType, Str_n.trim(this.wType, Sys.context), 16, Sys.context);
						this.wValue.copyFromStr(Str_n.trim(Buf_n.toStr(this.wValue, Sys.context), Sys.context));
						Slot s2 = this.getSlotFromPath(this.wPath, Sys.app);
						if ((s2 != null ? 0 : 1) != 0) {
							this.setErrorData(3, this.wPath, KitConst.str5, KitConst.str5, KitConst.str5,
									KitConst.str5, (byte) state);
							state &= 0;
						} else if ((s2.isProp() ^ 1) != 0) {
							this.setErrorData(8, this.wPath, KitConst.str5, KitConst.str5, KitConst.str5,
									KitConst.str5, (byte) state);
							state &= 0;
						} else if ((this.isType(s2, this.wType) ^ 1) != 0) {
							this.setErrorData(7, this.wPath, KitConst.str5, KitConst.str5, s2.type.name,
									this.wType, (byte) state);
							state &= 0;
						} else if ((s2.type != teltaria.vm.sys.KitConst.typeint ? 0 : 1) != 0) {
							if ((Str_n.isInt(Buf_n.toStr(this.wValue, Sys.context), Sys.context)
									^ 1) != 0
									&& (Str_n.equals(Buf_n.toStr(this.wValue, Sys.context), KitConst.str9,
											Sys.context) ^ 1) != 0
									&& (Str_n.equals(Buf_n.toStr(this.wValue, Sys.context), KitConst.str10,
											Sys.context) ^ 1) != 0) {
								this.setErrorData(10, this.wPath, KitConst.str5, KitConst.str5, KitConst.str5,
										s2.type.name, (byte) state);
								state &= 0;
							}
						} else if ((s2.type != teltaria.vm.sys.KitConst.typelong ? 0 : 1) == 0
								&& (s2.type != teltaria.vm.sys.KitConst.typebyte ? 0 : 1) == 0
								&& (s2.type != teltaria.vm.sys.KitConst.typeshort ? 0 : 1) == 0) {
							if ((s2.type != teltaria.vm.sys.KitConst.typedouble ? 0 : 1) == 0
									&& (s2.type != teltaria.vm.sys.KitConst.typefloat ? 0 : 1) == 0) {
								if ((s2.type != teltaria.vm.sys.KitConst.typebool ? 0 : 1) != 0) {
									if ((Str_n
											.equals(Str_n.toLowerStr(Buf_n.toStr(this.wValue, Sys.context), Sys.context),
													KitConst.str11, Sys.context) ^ 1) != 0
											&& (Str_n.equals(
													Str_n.toLowerStr(Buf_n.toStr(this.wValue, Sys.context), Sys.context),
													KitConst.str12, Sys.context) ^ 1) != 0
											&& (Str_n.equals(
													Str_n.toLowerStr(Buf_n.toStr(this.wValue, Sys.context), Sys.context),
													KitConst.str10, Sys.context) ^ 1) != 0
											&& (Str_n.equals(
													Str_n.toLowerStr(Buf_n.toStr(this.wValue, Sys.context), Sys.context),
													KitConst.str9, Sys.context) ^ 1) != 0) {
										this.setErrorData(10, this.wPath, KitConst.str5, KitConst.str5, KitConst.str5,
												s2.type.name, (byte) state);
										state &= 0;
									}
								} else if ((s2.type != teltaria.vm.sys.KitConst.typeBuf ? 0 : 1) != 0) {
									if ((s2.isAsStr() ^ 1) != 0) {
										if ((Str_n.startsWith(Buf_n.toStr(this.wValue, Sys.context), KitConst.str13,
												Sys.context) ^ 1) != 0) {
											this.setErrorData(10, this.wPath, KitConst.str5, KitConst.str5, KitConst.str5,
													KitConst.str14, (byte) state);
											state &= 0;
										}
									}
								}
							} else if (((Str_n.isFloat(Buf_n.toStr(this.wValue, Sys.context), Sys.context) ^ 1) != 0)
									&& ((Str_n.equals(Buf_n.toStr(this.wValue, Sys.context), KitConst.str9,
											Sys.context) ^ 1) != 0)
									&& ((Str_n.equals(Buf_n.toStr(this.wValue, Sys.context), KitConst.str10,
											Sys.context) ^ 1) != 0)) {
								this.setErrorData(10, this.wPath, KitConst.str5, KitConst.str5, KitConst.str5,
										s2.type.name, (byte) state);
								state &= 0;
							}
						} else if ((Str_n.isInt(Buf_n.toStr(this.wValue, Sys.context), Sys.context) ^ 1) != 0) {
							this.setErrorData(10, this.wPath, KitConst.str5, KitConst.str5, KitConst.str5,
									s2.type.name, (byte) state);
							state &= 0;
						}
					} else if ((my_command != 97 ? 0 : 1) != 0) {
						this.queue.getPStream().read();
						this.queue.getPStream().read();
						this.queue.getPStream().read();
						this.queue.getPStream().read();
						StrRef mathlv = this.queue.getPStream().readStrInPlace(this.strQuery);
						while ((mathlv == null ? 0 : 1) != 0) {
							Str_n.clear(this.strQuery, Sys.context);
							Str_n.copyFromStr(this.strQuery, mathlv, 128, Sys.context);
							StrRef temp = Str_n.trim(this.strQuery, Sys.context);
							if (Str_n.startsWith(temp, KitConst.str6, Sys.context) != 0) {
								int index = Str_n.indexOf(temp, 58, 0, Sys.context);
								Str_n.clear(this.wPath, Sys.context);
								Str_n.copyFromStr(this.wPath,
										Str_n.substr(temp, index + 1,
												Str_n.length(temp, Sys.context) - (index + 1), Sys.context),
										128, Sys.context);
							} else if (Str_n.startsWith(temp, KitConst.str7, Sys.context) != 0) {
								int index = Str_n.indexOf(temp, 58, 0, Sys.context);
								Str_n.clear(this.wType, Sys.context);
								Str_n.copyFromStr(this.wType,
										Str_n.substr(temp, index + 1,
												Str_n.length(temp, Sys.context) - (index + 1), Sys.context),
										16, Sys.context);
							} else if (Str_n.startsWith(temp, KitConst.str8, Sys.context) != 0) {
								int index = Str_n.indexOf(temp, 58, 0, Sys.context);
								this.wValue.clear();
								this.wValue.copyFromStr(Str_n.substr(temp, index + 1,
										Str_n.length(temp, Sys.context) - (index + 1), Sys.context));
							}
							mathlv = this.queue.getPStream().readStrInPlace(this.strQuery);
						}
						Str_n.copyFromStr(this.wPath, Str_n.trim(this.wPath, Sys.context), 128, Sys.context);
						Str_n.copyFromStr(this.wType, Str_n.trim(this.wType, Sys.context), 16, Sys.context);
						this.wValue.copyFromStr(Str_n.trim(Buf_n.toStr(this.wValue, Sys.context), Sys.context));
						Slot s2 = this.getSlotFromPath(this.wPath, Sys.app);
						if ((s2 != null ? 0 : 1) != 0) {
							this.setErrorData(3, this.wPath, KitConst.str5, KitConst.str5, KitConst.str5,
									KitConst.str5, (byte) state);
							state &= 0;
						} else {
							if ((s2.isAction() ^ 1) != 0) {
								this.setErrorData(9, this.wPath, KitConst.str5, KitConst.str5, KitConst.str5,
										KitConst.str5, (byte) state);
								state &= 0;
							}
							if ((this.isType(s2, this.wType) ^ 1) != 0) {
								this.setErrorData(7, this.wPath, KitConst.str5, KitConst.str5, s2.type.name,
										this.wType, (byte) state);
								state &= 0;
							} else if ((s2.type != teltaria.vm.sys.KitConst.typeint ? 0 : 1) != 0) {
								if ((Str_n.isInt(Buf_n.toStr(this.wValue, Sys.context), Sys.context)
										^ 1) != 0
										&& (Str_n.equals(Buf_n.toStr(this.wValue, Sys.context), KitConst.str9,
												Sys.context) ^ 1) != 0
										&& (Str_n.equals(Buf_n.toStr(this.wValue, Sys.context), KitConst.str10,
												Sys.context) ^ 1) != 0) {
									this.setErrorData(10, this.wPath, KitConst.str5, KitConst.str5, KitConst.str5,
											s2.type.name, (byte) state);
									state &= 0;
								}
							} else if ((s2.type != teltaria.vm.sys.KitConst.typelong ? 0 : 1) == 0
									&& (s2.type != teltaria.vm.sys.KitConst.typebyte ? 0 : 1) == 0
									&& (s2.type != teltaria.vm.sys.KitConst.typeshort ? 0 : 1) == 0) {
								if ((s2.type != teltaria.vm.sys.KitConst.typedouble ? 0 : 1) == 0
										&& (s2.type != teltaria.vm.sys.KitConst.typefloat ? 0 : 1) == 0) {
									if ((s2.type != teltaria.vm.sys.KitConst.typebool ? 0 : 1) != 0) {
										if ((Str_n.equals(
												Str_n.toLowerStr(Buf_n.toStr(this.wValue, Sys.context), Sys.context),
												KitConst.str11, Sys.context) ^ 1) != 0
												&& (Str_n.equals(Str_n.toLowerStr(
														Buf_n.toStr(this.wValue, Sys.context), Sys.context),
														KitConst.str12, Sys.context) ^ 1) != 0
												&& (Str_n.equals(Str_n.toLowerStr(
														Buf_n.toStr(this.wValue, Sys.context), Sys.context),
														KitConst.str10, Sys.context) ^ 1) != 0
												&& (Str_n.equals(Str_n.toLowerStr(
														Buf_n.toStr(this.wValue, Sys.context), Sys.context),
														KitConst.str9, Sys.context) ^ 1) != 0) {
											this.setErrorData(10, this.wPath, KitConst.str5, KitConst.str5,
													KitConst.str5, s2.type.name, (byte) state);
											state &= 0;
										}
									} else if ((s2.type != teltaria.vm.sys.KitConst.typeBuf ? 0 : 1) != 0) {
										if ((s2.isAsStr() ^ 1) != 0) {
											if ((Str_n.startsWith(
													Buf_n.toStr(this.wValue, Sys.context),
													KitConst.str13, Sys.context) ^ 1) != 0) {
												this.setErrorData(10, this.wPath, KitConst.str5, KitConst.str5,
														KitConst.str5, KitConst.str14, (byte) state);
												state &= 0;
											}
										}
									}
								} else if (((Str_n.isFloat(Buf_n.toStr(this.wValue, Sys.context), Sys.context)
										^ 1) != 0)
										&& ((Str_n.equals(Buf_n.toStr(this.wValue, Sys.context), KitConst.str9,
												Sys.context) ^ 1) != 0)
										&& ((Str_n.equals(Buf_n.toStr(this.wValue, Sys.context), KitConst.str10,
												Sys.context) ^ 1) != 0)) {
									this.setErrorData(10, this.wPath, KitConst.str5, KitConst.str5, KitConst.str5,
											s2.type.name, (byte) state);
									state &= 0;
								}
							} else if ((Str_n.isInt(Buf_n.toStr(this.wValue, Sys.context), Sys.context)
									^ 1) != 0) {
								this.setErrorData(10, this.wPath, KitConst.str5, KitConst.str5, KitConst.str5,
										s2.type.name, (byte) state);
								state &= 0;
							}
						}
					}
				}
			} else {
				this.setErrorData(99, KitConst.str5, KitConst.str5, KitConst.str5, KitConst.str5, KitConst.str5,
						(byte) state);
				state &= 0;
			}
		}
		this.closeArray();
		this.closeObject();
		this.out.write(0);
		this.status.copyFromStr(KitConst.str2);
		this.changed(KitConst.slotcptService_status);
		return (byte) state;
	}
	public byte verifyQuery(StrRef query, byte state) {
		int qIndex = 0;
		StrRef qStr = this.getNextStr(query, qIndex, 126);
		int skipQuery = 0;
		boolean pBool = true;
		int partNum = 0;
		while ((qStr == null ? 0 : 1) != 0) {
			Str_n.copyFromStr(this.urlBuf, qStr, 1024, Sys.context);
			qIndex += Str_n.length(this.urlBuf, Sys.context) + 1;
			int pIndex = 0;
			StrRef pStr = this.getNextStr(this.urlBuf, pIndex, 47);
			Str_n.copyFromStr(this.slot_s, KitConst.str15, this.slotMax, Sys.context);
			Component component = Sys.app;
			Str_n.clear(this.curPath, Sys.context);
			int step = 0;
			boolean emptyPath = true;
			while ((pStr == null ? 0 : 1) != 0) {
				Str_n.copyFromStr(this.pathBuf, pStr, 1024, Sys.context);
				pIndex += Str_n.length(this.pathBuf, Sys.context) + 1;
				if (pBool) {
					if (Str_n.equals(this.pathBuf, KitConst.str5, Sys.context) == 0) {
						if ((partNum != 0 ? 0 : 1) != 0) {
							if ((Str_n.equals(this.pathBuf, KitConst.str16, Sys.context) ^ 1) != 0) {
								this.setErrorData(1, query, KitConst.str5, KitConst.str5, KitConst.str5,
										KitConst.str5, state);
								this.changed(KitConst.slotcptService_status);
								return (byte) (state & 0);
							}
							++partNum;
						} else if ((partNum != 1 ? 0 : 1) != 0) {
							if (Str_n.equals(this.pathBuf, KitConst.str17, Sys.context) == 0) {
								if (Str_n.equals(this.pathBuf, KitConst.str18, Sys.context) != 0) {
									this.setErrorData(4, query, KitConst.str5, KitConst.str5, KitConst.str15,
											KitConst.str5, state);
									this.changed(KitConst.slotcptService_status);
									return (byte) (state & 0);
								}
								this.setErrorData(5, query, this.pathBuf, KitConst.str5, KitConst.str15,
										KitConst.str5, state);
								this.changed(KitConst.slotcptService_status);
								return (byte) (state & 0);
							}
							skipQuery = 0;
							pBool = false;
							emptyPath = false;
						} else {
							pBool = false;
						}
					}
				} else if ((skipQuery != 0 ? 0 : 1) != 0) {
					if (emptyPath && Str_n.equals(this.pathBuf, KitConst.str5, Sys.context) != 0) {
						component = Sys.app;
						Str_n.clear(this.curPath, Sys.context);
						emptyPath = false;
					} else {
						if (this.isPoint(this.pathBuf) != 0) {
							StrRef path = this.pathBuf;
							if (step != 0) {
								step = 0;
								component = Sys.app;
								Str_n.clear(this.curPath, Sys.context);
								continue;
							}
							if ((Str_n.equals(path, KitConst.str5, Sys.context) ^ 1) != 0
									&& (Str_n.equals(path, KitConst.str19, Sys.context) ^ 1) != 0) {
								StrRef slotRef;
								int sIndex = Str_n.indexOf(path, 46, 0, Sys.context);
								if ((sIndex != -1 ? 0 : 1) != 0) {
									int sum = 0;
									if ((Str_n.get(path, Str_n.length(path, Sys.context) - 1,
											Sys.context) != 126 ? 0 : 1) != 0) {
										sum = -1;
									}
									slotRef = Str_n.substr(path, 0, Str_n.length(path, Sys.context) + sum,
											Sys.context);
									Str_n.copyFromStr(this.slot_s, KitConst.str15, this.slotMax,
											Sys.context);
								} else {
									slotRef = Str_n.substr(path, 0, sIndex, Sys.context);
								}
								if (Str_n.equals(slotRef, KitConst.str5, Sys.context) != 0) {
									if ((component != null ? 0 : 1) != 0) {
										this.setErrorData(2,
												Str_n.concat(Str_n.concat(this.curPath, KitConst.str20, Sys.context),
														slotRef, Sys.context),
												KitConst.str5, KitConst.str5, this.slot_s, KitConst.str5, state);
										state &= 0;
									} else {
										if ((sIndex != -1 ? 1 : 0) != 0) {
											int sum = 0;
											if ((Str_n.get(path, Str_n.length(path, Sys.context) - 1,
													Sys.context) != 126 ? 0 : 1) != 0) {
												sum = -1;
											}
											Str_n.copyFromStr(this.slot_s,
													Str_n.substr(path, sIndex + 1,
															Str_n.length(path, Sys.context) - sIndex - 1 + sum,
															Sys.context),
													this.slotMax, Sys.context);
										}
										StrRef splitStr;
										int sIndex2 = 0;
										for (splitStr = this.getNextStr(this.slot_s, sIndex2,
												43); (splitStr == null ? 0
														: 1) != 0; splitStr = this.getNextStr(this.slot_s, sIndex2,
																43)) {
											Str_n.copyFromStr(this.slotBuf, splitStr, 1024, Sys.context);
											sIndex2 += Str_n.length(this.slotBuf, Sys.context) + 1;
											StrRef slotRefSp = this.slotBuf;
											int slen = Str_n.length(slotRefSp, Sys.context);
											if ((Str_n.get(slotRefSp, slen - 1,
													Sys.context) != 126 ? 0 : 1) != 0) {
												slotRefSp = Str_n.substr(this.slotBuf, 0, slen - 1,
														Sys.context);
											}
											if ((this.verifySingle(component, component.name, slotRefSp, state)
													^ 1) != 0) {
												state &= 0;
											}
										}
										Str_n.clear(this.curPath, Sys.context);
									}
								} else if (Str_n.equals(slotRef, KitConst.str15, Sys.context) != 0) {
									if ((sIndex != -1 ? 1 : 0) != 0) {
										int sum2 = 0;
										if ((Str_n.get(path, Str_n.length(path, Sys.context) - 1,
												Sys.context) != 126 ? 0 : 1) != 0) {
											sum2 = -1;
										}
										Str_n.copyFromStr(this.slot_s,
												Str_n.substr(path, sIndex + 1,
														Str_n.length(path, Sys.context) - sIndex - 1 + sum2,
														Sys.context),
												this.slotMax, Sys.context);
									}
									int sIndex2 = 0;
									StrRef splitStr = this.getNextStr(this.slot_s, sIndex2, 43);
									while ((splitStr == null ? 0 : 1) != 0) {
										Str_n.copyFromStr(this.slotBuf, splitStr, 1024, Sys.context);
										sIndex2 += Str_n.length(this.slotBuf, Sys.context) + 1;
										StrRef slotRefSp = this.slotBuf;
										int slen2 = Str_n.length(slotRefSp, Sys.context);
										if ((Str_n.get(slotRefSp, slen2 - 1, Sys.context) != 126 ? 0 : 1) != 0) {
											slotRefSp = Str_n.substr(this.slotBuf, 0, slen2 - 1, Sys.context);
										}
										if ((this.verifySingle(component, KitConst.str15, slotRefSp, state)
												^ 1) != 0) {
											state &= 0;
										}
										splitStr = this.getNextStr(this.slot_s, sIndex2, 43);
									}
									Str_n.clear(this.curPath, Sys.context);
								} else {
									Component cp = component.lookupByName(slotRef);
									if ((cp != null ? 0 : 1) != 0) {
										this.setErrorData(2,
												Str_n.concat(Str_n.concat(this.curPath, KitConst.str20, Sys.context),
														slotRef, Sys.context),
												KitConst.str5, KitConst.str5, this.slot_s, KitConst.str5, state);
										state &= 0;
									} else {
										if ((sIndex != -1 ? 1 : 0) != 0) {
											int sum3 = 0;
											if ((Str_n.get(path, Str_n.length(path, Sys.context) - 1,
													Sys.context) != 126 ? 0 : 1) != 0) {
												sum3 = -1;
											}
											Str_n.copyFromStr(this.slot_s,
													Str_n.substr(path, sIndex + 1,
															Str_n.length(path, Sys.context) - sIndex - 1 + sum3,
															Sys.context),
													this.slotMax, Sys.context);
										}
										int sIndex2 = 0;
										StrRef splitStr = this.getNextStr(this.slot_s, sIndex2, 43);
										while ((splitStr == null ? 0 : 1) != 0) {
											Str_n.copyFromStr(this.slotBuf, splitStr, 1024, Sys.context);
											sIndex2 += Str_n.length(this.slotBuf, Sys.context) + 1;
											StrRef slotRefSp = this.slotBuf;
											int slen2 = Str_n.length(slotRefSp, Sys.context);
											if ((Str_n.get(slotRefSp, slen2 - 1, Sys.context) != 126 ? 0 : 1) != 0) {
												slotRefSp = Str_n.substr(this.slotBuf, 0, slen2 - 1, Sys.context);
											}
											if ((this.verifySingle(cp, cp.name, slotRefSp, state) ^ 1) != 0) {
												state &= 0;
											}
											splitStr = this.getNextStr(this.slot_s, sIndex2, 43);
										}
										Str_n.clear(this.curPath, Sys.context);
									}
								}
							}
							Str_n.clear(this.curPath, Sys.context);
							break;
						}
						StrRef qs = this.getNextStr(this.urlBuf, pIndex, 47);
						if ((qs != null ? 0 : 1) != 0) {
							if ((step ^ 1) != 0) {
								if (Str_n.equals(this.pathBuf, KitConst.str15, Sys.context) == 0
										&& Str_n.equals(this.pathBuf, KitConst.str21, Sys.context) == 0) {
									Component cp = component.lookupByName(this.pathBuf);
									Str_n.concat(Str_n.concat(this.curPath, KitConst.str20, Sys.context),
											this.pathBuf, Sys.context);
									if ((cp != null ? 0 : 1) != 0) {
										this.setErrorData(2, this.curPath, KitConst.str5, KitConst.str5,
												KitConst.str15, KitConst.str5, state);
										state &= 0;
									}
								} else if ((this.verifySingle(component, KitConst.str15, KitConst.str15, state)
										^ 1) != 0) {
									state &= 0;
								}
							}
							Str_n.clear(this.curPath, Sys.context);
							break;
						}
						if (step != 0) {
							component = Sys.app;
							Str_n.clear(this.curPath, Sys.context);
							continue;
						}
						if (emptyPath && Str_n.equals(this.pathBuf, KitConst.str5, Sys.context) != 0) {
							component = Sys.app;
							Str_n.clear(this.curPath, Sys.context);
							emptyPath = false;
						} else {
							component = component.lookupByName(this.pathBuf);
							Str_n.concat(Str_n.concat(this.curPath, KitConst.str20, Sys.context),
									this.pathBuf, Sys.context);
							if ((component != null ? 0 : 1) != 0) {
								this.setErrorData(2, this.curPath, KitConst.str5, KitConst.str5, KitConst.str15,
										KitConst.str5, state);
								step = 1;
								state &= 0;
								component = Sys.app;
								Str_n.clear(this.curPath, Sys.context);
							}
						}
					}
				}
				pStr = this.getNextStr(this.urlBuf, pIndex, 47);
			}
			qStr = this.getNextStr(query, qIndex, 126);
		}
		return state;
	}
	public byte verifySingle(Component c, StrRef path, StrRef slotRef, byte state) {
		if (Str_n.equals(path, KitConst.str15, Sys.context) != 0) {
			if (Str_n.equals(slotRef, KitConst.str15, Sys.context) != 0) {
				return 1;
			}
			int found = 0;
			Component child = Sys.app.lookup(c.children & 65535);
			while ((child == null ? 0 : 1) != 0) {
				if ((Str_n.equals(slotRef, KitConst.str15, Sys.context) ^ 1) != 0
						&& ((child.type.findSlot(slotRef) != null ? 1 : 0) != 0)) {
					found = 1;
				}
				child = Sys.app.lookup(child.nextSibling & 65535);
			}
			if ((found ^ 1) != 0) {
				this.setErrorData(3, Str_n.concat(Str_n.concat(this.curPath, KitConst.str20, Sys.context),
						KitConst.str15, Sys.context), KitConst.str5, KitConst.str5, slotRef, KitConst.str5, state);
				this.changed(KitConst.slotcptService_status);
				return 0;
			}
		} else {
			if ((c != null ? 0 : 1) != 0) {
				this.setErrorData(2, Str_n.concat(Str_n.concat(this.curPath, KitConst.str20, Sys.context), path,
						Sys.context), KitConst.str5, KitConst.str5, slotRef, KitConst.str5, state);
				return 0;
			}
			if ((Str_n.equals(slotRef, KitConst.str15, Sys.context) ^ 1) != 0
					&& (c.type.findSlot(slotRef) == null ? 1 : 0) != 0) {
				this.setErrorData(3,
						Str_n.concat(Str_n.concat(this.curPath, KitConst.str20, Sys.context), c.name, Sys.context),
						KitConst.str5, KitConst.str5, slotRef, KitConst.str5, state);
				return 0;
			}
		}
		return 1;
	}
	public byte isPoint(StrRef t) {
		int s = Str_n.indexOf(t, 46, 0, Sys.context);
		boolean p = Str_n.get(t, Str_n.length(t, Sys.context) - 1, Sys.context) == 126;
		boolean u = Str_n.equals(t, KitConst.str5, Sys.context) != 0;
		return (byte) ((s != -1 || p || u) ? 1 : 0);
	}
	public void setErrorData(int err, StrRef path, StrRef prop, StrRef methodName, StrRef paramType, StrRef realtype,
			byte first) {
		if ((first ^ 1) != 0) {
			this.out.write(44);
		}
		this.initObject();
		((OutStream) this.out).print(KitConst.str22);
		((OutStream) this.out).printInt(err);
		this.nextItem();
		((OutStream) this.out).print(KitConst.str23);
		((OutStream) this.out).print(KitConst.str24);
		((OutStream) this.out).print(path);
		((OutStream) this.out).print(KitConst.str24);
		this.nextItem();
		((OutStream) this.out).print(KitConst.str25);
		if ((err != 1 ? 0 : 1) != 0) {
			((OutStream) this.out).print(KitConst.str26);
		} else if ((err != 2 ? 0 : 1) != 0) {
			((OutStream) this.out).print(KitConst.str27);
		} else if ((err != 3 ? 0 : 1) != 0) {
			((OutStream) this.out).print(KitConst.str28).print(paramType).print(KitConst.str29);
		} else if ((err != 4 ? 0 : 1) != 0) {
			((OutStream) this.out).print(KitConst.str30);
		} else if ((err != 5 ? 0 : 1) != 0) {
			((OutStream) this.out).print(KitConst.str31).print(prop).print(KitConst.str29);
		} else if ((err != 6 ? 0 : 1) != 0) {
			((OutStream) this.out).print(KitConst.str32).print(methodName).print(KitConst.str33);
		} else if ((err != 7 ? 0 : 1) != 0) {
			((OutStream) this.out).print(KitConst.str34);
			if ((Str_n.length(paramType, Sys.context) <= 0 ? 0 : 1) != 0) {
				((OutStream) this.out).print(paramType);
				this.out.write(47);
				((OutStream) this.out).print(realtype);
			}
			((OutStream) this.out).print(KitConst.str24);
		} else if ((err != 8 ? 0 : 1) != 0) {
			((OutStream) this.out).print(KitConst.str35);
		} else if ((err != 9 ? 0 : 1) != 0) {
			((OutStream) this.out).print(KitConst.str36);
		} else if ((err != 10 ? 0 : 1) != 0) {
			((OutStream) this.out).print(KitConst.str37).print(Buf_n.toStr(this.wValue, Sys.context))
					.print(KitConst.str38).print(realtype).print(KitConst.str39).nl();
		} else if ((err != 99 ? 0 : 1) != 0) {
			((OutStream) this.out).print(KitConst.str40);
		} else if ((err != 98 ? 0 : 1) != 0) {
			((OutStream) this.out).print(KitConst.str41);
		} else if ((err != 97 ? 0 : 1) != 0) {
			((OutStream) this.out).print(KitConst.str42);
			this.out.write(this.queue.getCommand());
			((OutStream) this.out).print(KitConst.str43);
		}
		this.closeObject();
	}
	public void setResponseWriteAction(StrRef path, StrRef type, StrRef value) {
		this.setDataHeader();
		this.out.write(this.queue.getCommand());
		this.initResp(this.queue.getCommand());
		((OutStream) this.out).print(KitConst.str44).print(path);
		((OutStream) this.out).print(KitConst.str24);
		this.nextItem();
		((OutStream) this.out).print(KitConst.str45).print(type);
		((OutStream) this.out).print(KitConst.str24);
		this.nextItem();
		((OutStream) this.out).print(KitConst.str46).print(value);
		((OutStream) this.out).print(KitConst.str24);
	}
	public void callAction(StrRef typeStr, StrRef valueStr, Slot s) {
		if (Str_n.equals(typeStr, KitConst.str47, Sys.context) == 0
				&& Str_n.equals(typeStr, KitConst.str48, Sys.context) == 0
				&& Str_n.equals(typeStr, KitConst.str49, Sys.context) == 0) {
			if (Str_n.equals(typeStr, KitConst.str50, Sys.context) != 0) {
				Component_n.invokeLong(this.writeParent, s, Str_n.parseLong(valueStr, Sys.context), Sys.context);
			} else if (Str_n.equals(typeStr, KitConst.str51, Sys.context) != 0) {
				if ((Str_n.equals(valueStr, KitConst.str9, Sys.context) != 0
						|| Str_n.equals(valueStr, KitConst.str10, Sys.context) != 0)) {
					Component_n.invokeFloat(this.writeParent, s, Float.NaN, Sys.context);
				} else {
					Component_n.invokeFloat(this.writeParent, s, Str_n.parseFloat(valueStr, Sys.context),
							Sys.context);
				}
			} else if (Str_n.equals(typeStr, KitConst.str52, Sys.context) != 0) {
				if ((Str_n.equals(valueStr, KitConst.str9, Sys.context) != 0
						|| Str_n.equals(valueStr, KitConst.str10, Sys.context) != 0)) {
					Component_n.invokeDouble(this.writeParent, s, Double.NaN, Sys.context);
				} else {
					Component_n.invokeDouble(this.writeParent, s, Str_n.parseDouble(valueStr, Sys.context),
							Sys.context);
				}
			} else if (Str_n.equals(typeStr, KitConst.str53, Sys.context) != 0) {
				StrRef new_str = Str_n.toLowerStr(valueStr, Sys.context);
				if ((Str_n.equals(new_str, KitConst.str10, Sys.context) != 0
						|| Str_n.equals(new_str, KitConst.str9, Sys.context) != 0)) {
					Component_n.invokeBool(this.writeParent, s, (byte) 2, Sys.context);
				} else if ((Str_n.equals(new_str, KitConst.str11, Sys.context)) != 0) {
					Component_n.invokeBool(this.writeParent, s, (byte) 1, Sys.context);
				} else {
					Component_n.invokeBool(this.writeParent, s, (byte) 0, Sys.context);
				}
			} else if (Str_n.equals(typeStr, KitConst.str54, Sys.context) == 0
					&& Str_n.equals(typeStr, KitConst.str55, Sys.context) == 0) {
				Component_n.invokeVoid(this.writeParent, s, Sys.context);
			} else {
				if ((s.isAsStr() ^ 1) != 0) {
					// hex value without its two-character prefix
					StrRef strvalue = Str_n.substr(valueStr, 2, Str_n.length(valueStr, Sys.context) - 2,
							Sys.context);
					int len = Str_n.length(strvalue, Sys.context);
					int dstlen = (len + 1) / 2;
					int h = ((len % 2 != 0 ? 0 : 1) != 0 ? 1 : 0);
					int i = 0;
					int j = 0;
					this.wValue.clear();
					if ((h ^ 1) != 0) {
						++i;
						this.wValue.bytes[j++] = (byte) Sys.fromHexDigit(Str_n.get(strvalue, 0, Sys.context));
					}
					while ((i >= len ? 0 : 1) != 0) {
						this.wValue.bytes[j] = (byte) Sys.fromHexDigit(Str_n.get(strvalue, i++, Sys.context));
						this.wValue.bytes[j] = (byte) ((this.wValue.bytes[j] & 255) << 4);
						this.wValue.bytes[j] = (byte) (this.wValue.bytes[j]
								| Sys.fromHexDigit(Str_n.get(strvalue, i++, Sys.context)));
						++j;
					}
					this.wValue.size = (short) j;
				}
				Component_n.invokeBuf(this.writeParent, s, this.wValue, Sys.context);
			}
		} else if ((Str_n.equals(typeStr, KitConst.str47,
				Sys.context)) != 0 && (Str_n.equals(valueStr, KitConst.str9, Sys.context) != 0
						|| Str_n.equals(valueStr, KitConst.str10, Sys.context) != 0)) {
			this.writeParent.setInt(s, Sys.nullInt);
		} else {
			this.writeParent.setInt(s, Str_n.parseInteger(valueStr, Sys.context));
		}
	}
	public void writeProp(StrRef typeStr, StrRef valueStr, Slot s) {
		if (Str_n.equals(typeStr, KitConst.str47, Sys.context) == 0
				&& Str_n.equals(typeStr, KitConst.str48, Sys.context) == 0
				&& Str_n.equals(typeStr, KitConst.str49, Sys.context) == 0) {
			if (Str_n.equals(typeStr, KitConst.str50, Sys.context) != 0) {
				this.writeParent.setLong(s, Str_n.parseLong(valueStr, Sys.context));
			} else if (Str_n.equals(typeStr, KitConst.str51, Sys.context) != 0) {
				if ((Str_n.equals(valueStr, KitConst.str9, Sys.context) != 0
						|| Str_n.equals(valueStr, KitConst.str10, Sys.context) != 0)) {
					this.writeParent.setFloat(s, Float.NaN);
				} else {
					this.writeParent.setFloat(s, Str_n.parseFloat(valueStr, Sys.context));
				}
			} else if (Str_n.equals(typeStr, KitConst.str52, Sys.context) != 0) {
				if ((Str_n.equals(valueStr, KitConst.str9, Sys.context) != 0
						|| Str_n.equals(valueStr, KitConst.str10, Sys.context) != 0)) {
					this.writeParent.setDouble(s, Double.NaN);
				} else {
					this.writeParent.setDouble(s, Str_n.parseDouble(valueStr, Sys.context));
				}
			} else if (Str_n.equals(typeStr, KitConst.str53, Sys.context) != 0) {
				StrRef new_str = Str_n.toLowerStr(valueStr, Sys.context);
				if ((Str_n.equals(new_str, KitConst.str10, Sys.context) != 0
						|| Str_n.equals(new_str, KitConst.str9, Sys.context) != 0)) {
					this.writeParent.setBool(s, (byte) 2);
				} else if ((Str_n.equals(new_str, KitConst.str11, Sys.context)) != 0) {
					this.writeParent.setBool(s, (byte) 1);
				} else {
					this.writeParent.setBool(s, (byte) 0);
				}
			} else if (Str_n.equals(typeStr, KitConst.str54, Sys.context) != 0
					|| Str_n.equals(typeStr, KitConst.str55, Sys.context) != 0) {
				if ((s.isAsStr()) != 0) {
					((Buf) Component_n.getBuf(this.writeParent, s, Sys.context)).copyFromStr(valueStr);
				} else {
					this.writeHexStr(this.writeParent, s);
				}
				this.writeParent.changed(s);
			}
		} else if (Str_n.equals(typeStr, KitConst.str47, Sys.context) != 0 && (Str_n.equals(valueStr, KitConst.str9,
				Sys.context) != 0 || Str_n.equals(valueStr, KitConst.str10, Sys.context) != 0)) {
			this.writeParent.setInt(s, Sys.nullInt);
		} else {
			this.writeParent.setInt(s, Str_n.parseInteger(valueStr, Sys.context));
		}
	}
	public StrRef getWriteErrorStr(int err, StrRef p, StrRef t) {
		this.tempError.clear();
		if ((err != 3 ? 0 : 1) != 0) {
			this.tempError.copyFromStr(KitConst.str56);
			this.tempError.concat(p);
			this.tempError.concat(KitConst.str57);
		} else if ((err != 7 ? 0 : 1) != 0) {
			this.tempError.copyFromStr(KitConst.str58);
			if ((Str_n.length(p, Sys.context) <= 0 ? 0 : 1) != 0) {
				this.tempError.concat(p);
				this.tempError.concat(KitConst.str20);
				this.tempError.concat(t);
			}
		} else if ((err != 8 ? 0 : 1) != 0) {
			this.tempError.copyFromStr(KitConst.str59);
		} else if ((err != 9 ? 0 : 1) != 0) {
			this.tempError.copyFromStr(KitConst.str60);
		} else if ((err != 10 ? 0 : 1) != 0) {
			this.tempError.copyFromStr(KitConst.str61);
			this.tempError.concat(Buf_n.toStr(this.wValue, Sys.context));
			this.tempError.concat(KitConst.str38);
			this.tempError.concat(t);
			this.tempError.concat(KitConst.str62);
		}
		return Buf_n.toStr(this.tempError, Sys.context);
	}
	public void processMultipleWrite(int my_command) {
		this.queue.getPStream().rewind();
		this.queue.getPStream().read();
		this.queue.getPStream().read();
		this.queue.getPStream().read();
		this.queue.getPStream().read();
		this.queue.getPStream().read();
		this.queue.getPStream().read();
		this.queue.getPStream().read();
		int len = this.queue.getPStream().read();
		if ((len >= 0 ? 0 : 1) != 0) {
			len = 0;
		}
		for (int i = 0; (i >= len ? 0 : 1) != 0; ++i) {
			this.queue.getPStream().read();
			this.queue.getPStream().read();
			StrRef path = this.queue.getPStream().readStrInPlace(this.strQuery);
			Str_n.clear(this.strQuery, Sys.context);
			Str_n.copyFromStr(this.strQuery, path, 128, Sys.context);
			StrRef temp = Str_n.trim(this.strQuery, Sys.context);
			int index = Str_n.indexOf(temp, 58, 0, Sys.context);
			Str_n.clear(this.wPath, Sys.context);
			Str_n.copyFromStr(this.wPath,
					Str_n.substr(temp, index + 1, Str_n.length(temp, Sys.context) - (index + 1), Sys.context), 128,
					Sys.context);
			StrRef type = this.queue.getPStream().readStrInPlace(this.strQuery);
			Str_n.clear(this.strQuery, Sys.context);
			Str_n.copyFromStr(this.strQuery, type, 128, Sys.context);
			temp = Str_n.trim(this.strQuery, Sys.context);
			index = Str_n.indexOf(temp, 58, 0, Sys.context);
			Str_n.clear(this.wType, Sys.context);
			Str_n.copyFromStr(this.wType,
					Str_n.substr(temp, index + 1, Str_n.length(temp, Sys.context) - (index + 1), Sys.context), 16,
					Sys.context);
			StrRef value = this.queue.getPStream().readStrInPlace(this.strQuery);
			Str_n.clear(this.strQuery, Sys.context);
			Str_n.copyFromStr(this.strQuery, value, 128, Sys.context);
			temp = Str_n.trim(this.strQuery, Sys.context);
			index = Str_n.indexOf(temp, 58, 0, Sys.context);
			this.wValue.clear();
			this.wValue.copyFromStr(Str_n.substr(temp, index + 1, Str_n.length(temp, Sys.context) - (index + 1),
					Sys.context));
			int myvalue = 0;
			Str_n.copyFromStr(this.wPath, Str_n.trim(this.wPath, Sys.context), 128, Sys.context);
			Str_n.copyFromStr(this.wType, Str_n.trim(this.wType, Sys.context), 16, Sys.context);
			this.wValue.copyFromStr(Str_n.trim(Buf_n.toStr(this.wValue, Sys.context), Sys.context));
			Slot s = this.getSlotFromPath(this.wPath, Sys.app);
			if ((s != null ? 0 : 1) != 0) {
				myvalue = 3;
			} else if ((my_command != 65 ? 0 : 1) != 0 && ((s.isAction() ^ 1) != 0)) {
				myvalue = 9;
			} else if ((my_command != 87 ? 0 : 1) != 0 && ((s.isProp() ^ 1) != 0)) {
				myvalue = 8;
			} else if ((this.isType(s, this.wType) ^ 1) != 0) {
				myvalue = 7;
			} else if ((s.type != teltaria.vm.sys.KitConst.typelong ? 0 : 1) == 0
					&& (s.type != teltaria.vm.sys.KitConst.typebyte ? 0 : 1) == 0
					&& (s.type != teltaria.vm.sys.KitConst.typeshort ? 0 : 1) == 0) {
				if ((s.type != teltaria.vm.sys.KitConst.typeint ? 0 : 1) != 0) {
					if ((Str_n.isInt(Buf_n.toStr(this.wValue, Sys.context), Sys.context) ^ 1) != 0
							&& (Str_n.equals(Buf_n.toStr(this.wValue, Sys.context), KitConst.str9, Sys.context)
									^ 1) != 0
							&& (Str_n.equals(Buf_n.toStr(this.wValue, Sys.context), KitConst.str10, Sys.context)
									^ 1) != 0) {
						myvalue = 10;
					}
				} else if ((s.type != teltaria.vm.sys.KitConst.typedouble ? 0 : 1) == 0
						&& (s.type != teltaria.vm.sys.KitConst.typefloat ? 0 : 1) == 0) {
					if ((s.type != teltaria.vm.sys.KitConst.typebool ? 0 : 1) != 0) {
						if ((Str_n.equals(Str_n.toLowerStr(Buf_n.toStr(this.wValue, Sys.context), Sys.context),
								KitConst.str11, Sys.context) ^ 1) != 0
								&& (Str_n.equals(
										Str_n.toLowerStr(Buf_n.toStr(this.wValue, Sys.context), Sys.context),
										KitConst.str12, Sys.context) ^ 1) != 0
								&& (Str_n.equals(
										Str_n.toLowerStr(Buf_n.toStr(this.wValue, Sys.context), Sys.context),
										KitConst.str10, Sys.context) ^ 1) != 0
								&& (Str_n.equals(
										Str_n.toLowerStr(Buf_n.toStr(this.wValue, Sys.context), Sys.context),
										KitConst.str9, Sys.context) ^ 1) != 0) {
							myvalue = 10;
						}
					} else if ((s.type != teltaria.vm.sys.KitConst.typeBuf ? 0 : 1) != 0) {
						if ((s.isAsStr() ^ 1) != 0) {
							if ((Str_n.startsWith(Buf_n.toStr(this.wValue, Sys.context), KitConst.str13,
									Sys.context) ^ 1) != 0) {
								myvalue = 10;
							}
						}
					}
				} else if (((Str_n.isFloat(Buf_n.toStr(this.wValue, Sys.context), Sys.context) ^ 1) != 0)
						&& ((Str_n.equals(Buf_n.toStr(this.wValue, Sys.context), KitConst.str9, Sys.context) ^ 1) != 0)
						&& ((Str_n.equals(Buf_n.toStr(this.wValue, Sys.context), KitConst.str10, Sys.context)
								^ 1) != 0)) {
					myvalue = 10;
				}
			} else if ((Str_n.isInt(Buf_n.toStr(this.wValue, Sys.context), Sys.context) ^ 1) != 0) {
				myvalue = 10;
			}
			if ((myvalue != 0 ? 0 : 1) != 0) {
				if ((my_command != 65 ? 0 : 1) != 0) {
					this.callAction(this.wType, Buf_n.toStr(this.wValue, Sys.context), s);
				}
				if ((my_command != 87 ? 0 : 1) != 0) {
					this.writeProp(this.wType, Buf_n.toStr(this.wValue, Sys.context), s);
				}
				this.writeResp.push(myvalue, this.wPath, this.wType, Buf_n.toStr(this.wValue, Sys.context),
						KitConst.str5);
				continue;
			}
			if ((s != null ? 0 : 1) != 0) {
				this.writeResp.push(myvalue, this.wPath, this.wType, Buf_n.toStr(this.wValue, Sys.context),
						this.getWriteErrorStr(myvalue, this.wPath, this.wType));
				continue;
			}
			this.writeResp.push(myvalue, this.wPath, this.wType, Buf_n.toStr(this.wValue, Sys.context),
					this.getWriteErrorStr(myvalue, s.type.name, this.wType));
		}
	}
	public void setResponseMultipleWrite() {
		this.setDataHeader();
		this.out.write(this.queue.getCommand());
		this.initObject();
		((OutStream) this.out).print(KitConst.str3);
		((OutStream) this.out).printInt(this.writeResp.isError() != 0 ? -1 : 0);
		this.nextItem();
		((OutStream) this.out).print(KitConst.str63);
		this.initArray();
		int state = 1;
		while ((this.writeResp.isEmpty() ^ 1) != 0) {
			if ((state != 0 ? (char) '\u0001' : '\u0000') != 0) {
				state = 0;
			} else {
				this.nextItem();
			}
			this.initObject();
			if ((this.writeResp.getErrorCode() == 0 ? 0 : 1) != 0) {
				((OutStream) this.out).print(KitConst.str22).printInt(this.writeResp.getErrorCode());
				this.nextItem();
			}
			((OutStream) this.out).print(KitConst.str64).print(this.writeResp.getPath());
			((OutStream) this.out).print(KitConst.str24);
			this.nextItem();
			((OutStream) this.out).print(KitConst.str65).print(this.writeResp.getType());
			((OutStream) this.out).print(KitConst.str24);
			this.nextItem();
			if ((this.writeResp.getErrorCode() == 0 ? 0 : 1) != 0) {
				((OutStream) this.out).print(KitConst.str66).print(this.writeResp.getDescription());
				((OutStream) this.out).print(KitConst.str24);
			} else {
				((OutStream) this.out).print(KitConst.str67).print(this.writeResp.getValue());
				((OutStream) this.out).print(KitConst.str24);
			}
			this.closeObject();
			this.writeResp.pop();
		}
		this.closeArray();
	}
	public void setResponseData() {
		BufInStream inStream = this.queue.getPStream();
		inStream.rewind();
		// skip magic, version and sequence number
		inStream.skip(6);
		int my_command = inStream.read();
		int mylen = (inStream.read() & 255) << 8 | inStream.read();
		if ((my_command != 114 ? 0 : 1) != 0) {
			StrRef path = inStream.readStrInPlace(this.strQuery);
			this.setDataHeader();
			this.out.write(my_command);
			this.initResp(my_command);
			Str_n.clear(this.curPath, Sys.context);
			Str_n.concat(this.curPath, KitConst.str20, Sys.context);
			int state1 = 1;
			int state2 = 1;
			this.initArray();
			int qIndex = 0;
			StrRef qStr = this.getNextStr(path, qIndex, 126);
			boolean pBool = true;
			while ((qStr == null ? 0 : 1) != 0) {
				Str_n.copyFromStr(this.urlBuf, qStr, 1024, Sys.context);
				qIndex += Str_n.length(this.urlBuf, Sys.context) + 1;
				int pIndex = 0;
				StrRef pStr = this.getNextStr(this.urlBuf, pIndex, 47);
				boolean emptyPath = true;
				Component component = Sys.app;
				while ((pStr == null ? 0 : 1) != 0) {
					Str_n.copyFromStr(this.pathBuf, pStr, 1024, Sys.context);
					pIndex += Str_n.length(this.pathBuf, Sys.context) + 1;
					if (pBool) {
						if (Str_n.equals(this.pathBuf, KitConst.str17, Sys.context) != 0) {
							state1 = 1;
							pBool = false;
							emptyPath = false;
						} else {
							state1 = 0;
						}
					} else if (state1 != 0) {
						Str_n.copyFromStr(this.slot_s, KitConst.str15, this.slotMax, Sys.context);
						if (emptyPath && Str_n.equals(this.pathBuf, KitConst.str5, Sys.context) != 0) {
							component = Sys.app;
							Str_n.clear(this.curPath, Sys.context);
							Str_n.concat(this.curPath, KitConst.str20, Sys.context);
							emptyPath = false;
						} else {
							if (this.isPoint(this.pathBuf) != 0) {
								if ((state2 != 0 ? (char) '\u0001' : '\u0000') != 0) {
									state2 = 0;
								} else {
									this.nextItem();
								}
								StrRef path_2 = this.pathBuf;
								if ((Str_n.equals(path_2, KitConst.str5, Sys.context) ^ 1) != 0
										&& (Str_n.equals(path_2, KitConst.str19, Sys.context) ^ 1) != 0) {
									StrRef slotRef;
									int sIndex = Str_n.indexOf(path_2, 46, 0, Sys.context);
									if ((sIndex != -1 ? 0 : 1) != 0) {
										int sum = 0;
										if ((Str_n.get(path_2, Str_n.length(path_2, Sys.context) - 1,
												Sys.context) != 126 ? 0 : 1) != 0) {
											sum = -1;
										}
										slotRef = Str_n.substr(path_2, 0, Str_n.length(path_2, Sys.context) + sum,
												Sys.context);
										Str_n.copyFromStr(this.slot_s, KitConst.str15, this.slotMax,
												Sys.context);
									} else {
										slotRef = Str_n.substr(path_2, 0, sIndex, Sys.context);
									}
									if (Str_n.equals(slotRef, KitConst.str5, Sys.context) != 0) {
										if ((sIndex != -1 ? 1 : 0) != 0) {
											int sum = 0;
											if ((Str_n.get(path_2, Str_n.length(path_2, Sys.context) - 1,
													Sys.context) != 126 ? 0 : 1) != 0) {
												sum = -1;
											}
											Str_n.copyFromStr(this.slot_s,
													Str_n.substr(path_2, sIndex + 1,
															Str_n.length(path_2, Sys.context) - sIndex - 1 + sum,
															Sys.context),
													this.slotMax, Sys.context);
										}
										if ((component != null ? 0 : 1) == 0) {
											if (Str_n.equals(this.slot_s, KitConst.str15, Sys.context) != 0) {
												this.writeComp(component, (byte) 1, (byte) 0);
											} else {
												this.initObject();
												((OutStream) this.out).print(KitConst.str44).print(this.curPath);
												if (Str_n.equals(this.curPath, KitConst.str5, Sys.context) != 0) {
													((OutStream) this.out).print(KitConst.str24);
												} else {
													this.outPacket.bytes[(
															this.outPacket.size & 65535) - 1] = 34;
												}
												this.nextItem();
												((OutStream) this.out).print(KitConst.str68);
												((OutStream) this.out).print(KitConst.str24);
												((OutStream) this.out)
														.print(component.type.kit.name);
												((OutStream) this.out).print(KitConst.str69);
												((OutStream) this.out).print(component.type.name);
												((OutStream) this.out).print(KitConst.str24);
												this.nextItem();
												((OutStream) this.out).print(KitConst.str70);
												((OutStream) this.out).print(KitConst.str24);
												((OutStream) this.out).printInt(this.getChildNum(component));
												((OutStream) this.out).print(KitConst.str24);
												this.nextItem();
												((OutStream) this.out).print(KitConst.str71);
												this.initArray();
												int state0 = 1;
												int sIndex2 = 0;
												StrRef splitStr = this.getNextStr(this.slot_s,
														sIndex2, 43);
												while ((splitStr == null ? 0
														: 1) != 0) {
													Str_n.copyFromStr(this.slotBuf, splitStr, 1024,
															Sys.context);
													sIndex2 += Str_n.length(this.slotBuf, Sys.context)
															+ 1;
													StrRef slotRefSp = this.slotBuf;
													int slen2 = Str_n.length(slotRefSp, Sys.context);
													if ((Str_n.get(slotRefSp, slen2 - 1,
															Sys.context) != 126 ? 0 : 1) != 0) {
														slotRefSp = Str_n.substr(this.slotBuf, 0,
																slen2 - 1, Sys.context);
													}
													Slot s = component.type.findSlot(slotRefSp);
													if ((s != null ? 0 : 1) == 0) {
														if ((state0 != 0 ? (char) '\u0001'
																: '\u0000') != 0) {
															state0 = 0;
														} else {
															this.nextItem();
														}
														this.writeSlot(component, s);
													}
													if (((this.outPacket.size & 65535) < this.SEND_OVERFLOW_LIMIT ? 0
															: 1) != 0) {
														if ((this.queue.getVersion() >= 4 ? 0
																: 1) != 0) {
															int i = 0;
															while ((i >= (this.outPacket.size
																	& 65535) ? 0 : 1) != 0) {
																this.crcSum += this.outPacket.bytes[i]
																		& 255;
																this.crcSum &= 65535;
																++i;
															}
														}
														this.packetLen += this.outPacket.size & 65535;
														this.send(this.queue.getPort(),
																Buf_n.toStr(this.queue.getIp(),
																		Sys.context));
														cptUtil.clearbuff(this.outPacket);
														this.outPacket.clear();
													}
													splitStr = this.getNextStr(this.slot_s,
															sIndex2, 43);
												}
												this.closeArray();
												this.closeObject();
											}
										}
									} else if (Str_n.equals(slotRef, KitConst.str15, Sys.context) != 0) {
										if ((sIndex != -1 ? 1 : 0) != 0) {
											int sum2 = 0;
											if ((Str_n.get(path_2, Str_n.length(path_2, Sys.context) - 1,
													Sys.context) != 126 ? 0 : 1) != 0) {
												sum2 = -1;
											}
											Str_n.copyFromStr(this.slot_s,
													Str_n.substr(path_2, sIndex + 1,
															Str_n.length(path_2, Sys.context) - sIndex - 1 + sum2,
															Sys.context),
													this.slotMax, Sys.context);
										}
										int sIndex2 = 0;
										StrRef splitStr = this.getNextStr(this.slot_s, sIndex2, 43);
										while ((splitStr == null ? 0 : 1) != 0) {
											Str_n.copyFromStr(this.slotBuf, splitStr, 1024, Sys.context);
											sIndex2 += Str_n.length(this.slotBuf, Sys.context) + 1;
											StrRef slotRefSp = this.slotBuf;
											int slen2 = Str_n.length(slotRefSp, Sys.context);
											if ((Str_n.get(slotRefSp, slen2 - 1, Sys.context) != 126 ? 0 : 1) != 0) {
												slotRefSp = Str_n.substr(this.slotBuf, 0, slen2 - 1, Sys.context);
											}
											this.writeAllComp(component, slotRefSp);
											if (((this.outPacket.size & 65535) < this.SEND_OVERFLOW_LIMIT ? 0
													: 1) != 0) {
												if ((this.queue.getVersion() >= 4 ? 0 : 1) != 0) {
													int i = 0;
													while ((i >= (this.outPacket.size & 65535) ? 0 : 1) != 0) {
														this.crcSum += this.outPacket.bytes[i] & 255;
														this.crcSum &= 65535;
														++i;
													}
												}
												this.packetLen += this.outPacket.size & 65535;
												this.send(this.queue.getPort(),
														Buf_n.toStr(this.queue.getIp(), Sys.context));
												cptUtil.clearbuff(this.outPacket);
												this.outPacket.clear();
											}
											splitStr = this.getNextStr(this.slot_s, sIndex2, 43);
										}
									} else {
										Component cp = component.lookupByName(slotRef);
										if ((sIndex != -1 ? 1 : 0) != 0) {
											int sum3 = 0;
											if ((Str_n.get(path_2, Str_n.length(path_2, Sys.context) - 1,
													Sys.context) != 126 ? 0 : 1) != 0) {
												sum3 = -1;
											}
											Str_n.copyFromStr(this.slot_s,
													Str_n.substr(path_2, sIndex + 1,
															Str_n.length(path_2, Sys.context) - sIndex - 1 + sum3,
															Sys.context),
													this.slotMax, Sys.context);
										}
										if ((cp == null ? 0 : 1) != 0) {
											if (Str_n.equals(this.slot_s, KitConst.str15, Sys.context) != 0) {
												this.writeComp(cp, (byte) 0, (byte) 0);
											} else {
												this.initObject();
												((OutStream) this.out).print(KitConst.str44).print(this.curPath)
														.print(cp.name).print(KitConst.str24);
												this.nextItem();
												((OutStream) this.out).print(KitConst.str68);
												((OutStream) this.out).print(KitConst.str24);
												((OutStream) this.out).print(cp.type.kit.name);
												((OutStream) this.out).print(KitConst.str69);
												((OutStream) this.out).print(cp.type.name);
												((OutStream) this.out).print(KitConst.str24);
												this.nextItem();
												((OutStream) this.out).print(KitConst.str70);
												((OutStream) this.out).print(KitConst.str24);
												((OutStream) this.out).printInt(this.getChildNum(cp));
												((OutStream) this.out).print(KitConst.str24);
												this.nextItem();
												((OutStream) this.out).print(KitConst.str71);
												this.initArray();
												int state0 = 1;
												int sIndex2 = 0;
												StrRef splitStr = this.getNextStr(this.slot_s,
														sIndex2, 43);
												while ((splitStr == null ? 0
														: 1) != 0) {
													Str_n.copyFromStr(this.slotBuf, splitStr, 1024,
															Sys.context);
													sIndex2 += Str_n.length(this.slotBuf, Sys.context)
															+ 1;
													if ((state0 != 0 ? (char) '\u0001'
															: '\u0000') != 0) {
														state0 = 0;
													} else {
														this.nextItem();
													}
													StrRef slotRefSp = this.slotBuf;
													int slen2 = Str_n.length(slotRefSp, Sys.context);
													if ((Str_n.get(slotRefSp, slen2 - 1,
															Sys.context) != 126 ? 0 : 1) != 0) {
														slotRefSp = Str_n.substr(this.slotBuf, 0,
																slen2 - 1, Sys.context);
													}
													Slot s = cp.type.findSlot(slotRefSp);
													if ((s != null ? 0 : 1) == 0) {
														this.writeSlot(cp, s);
													}
													if (((this.outPacket.size & 65535) < this.SEND_OVERFLOW_LIMIT ? 0
															: 1) != 0) {
														if ((this.queue.getVersion() >= 4 ? 0
																: 1) != 0) {
															int i = 0;
															while ((i >= (this.outPacket.size
																	& 65535) ? 0 : 1) != 0) {
																this.crcSum += this.outPacket.bytes[i]
																		& 255;
																this.crcSum &= 65535;
																++i;
															}
														}
														this.packetLen += this.outPacket.size & 65535;
														this.send(this.queue.getPort(),
																Buf_n.toStr(this.queue.getIp(), Sys.context));
														cptUtil.clearbuff(this.outPacket);
														this.outPacket.clear();
													}
													splitStr = this.getNextStr(this.slot_s,
															sIndex2, 43);
												}
												this.closeArray();
												this.closeObject();
											}
										}
									}
								} else {
									this.writeComp(component, (byte) 1, (byte) 0);
								}
								if ((this.queue.getVersion() >= 4 ? 0 : 1) != 0) {
									int i = 0;
									while ((i >= (this.outPacket.size & 65535) ? 0 : 1) != 0) {
										this.crcSum += this.outPacket.bytes[i] & 255;
										this.crcSum &= 65535;
										++i;
									}
								}
								this.packetLen += this.outPacket.size & 65535;
								this.send(this.queue.getPort(), Buf_n.toStr(this.queue.getIp(), Sys.context));
								cptUtil.clearbuff(this.outPacket);
								this.outPacket.clear();
								Str_n.clear(this.curPath, Sys.context);
								Str_n.concat(this.curPath, KitConst.str20, Sys.context);
								break;
							}
							StrRef qs = this.getNextStr(this.urlBuf, pIndex, 47);
							if ((qs != null ? 0 : 1) != 0) {
								if ((state2 != 0 ? (char) '\u0001' : '\u0000') != 0) {
									state2 = 0;
								} else {
									this.nextItem();
								}
								if (Str_n.equals(this.pathBuf, KitConst.str21, Sys.context) != 0) {
									this.writeAllDescComp(component, KitConst.str15);
								} else if (Str_n.equals(this.pathBuf, KitConst.str15, Sys.context) != 0) {
									this.writeAllComp(component, KitConst.str15);
								} else {
									Component c = component.lookupByName(this.pathBuf);
									this.writeComp(c, (byte) 0, (byte) 0);
								}
								if ((this.queue.getVersion() >= 4 ? 0 : 1) != 0) {
									int i = 0;
									while ((i >= (this.outPacket.size & 65535) ? 0 : 1) != 0) {
										this.crcSum += this.outPacket.bytes[i] & 255;
										this.crcSum &= 65535;
										++i;
									}
								}
								this.packetLen += this.outPacket.size & 65535;
								this.send(this.queue.getPort(), Buf_n.toStr(this.queue.getIp(), Sys.context));
								cptUtil.clearbuff(this.outPacket);
								this.outPacket.clear();
								Str_n.clear(this.curPath, Sys.context);
								Str_n.concat(this.curPath, KitConst.str20, Sys.context);
								break;
							}
							if (emptyPath && Str_n.equals(this.pathBuf, KitConst.str5, Sys.context) != 0) {
								component = Sys.app;
								Str_n.clear(this.curPath, Sys.context);
								emptyPath = false;
							} else {
								component = component.lookupByName(this.pathBuf);
								Str_n.concat(this.curPath, this.pathBuf, Sys.context);
								Str_n.concat(this.curPath, KitConst.str20, Sys.context);
							}
						}
					}
					pStr = this.getNextStr(this.urlBuf, pIndex, 47);
				}
				qStr = this.getNextStr(path, qIndex, 126);
			}
			this.closeArray();
			if ((this.queue.getVersion() < 4 ? 0 : 1) != 0) {
				this.packetLen += 0;
			} else if ((this.queue.getVersion() != 3 ? 0 : 1) != 0) {
				this.packetLen += 2;
			} else {
				this.packetLen += 0;
			}
		} else if ((my_command != 119 ? 0 : 1) != 0) {
			int i;
			Str_n.clear(this.curPath, Sys.context);
			StrRef temp;
			StrRef mathlv = inStream.readStrInPlace(this.strQuery);
			while ((mathlv == null ? 0 : 1) != 0) {
				Str_n.clear(this.strQuery, Sys.context);
				Str_n.copyFromStr(this.strQuery, mathlv, 128, Sys.context);
				temp = Str_n.trim(this.strQuery, Sys.context);
				if (Str_n.startsWith(temp, KitConst.str6, Sys.context) != 0) {
					i = Str_n.indexOf(temp, 58, 0, Sys.context);
					Str_n.clear(this.wPath, Sys.context);
					Str_n.copyFromStr(this.wPath,
							Str_n.substr(temp, i + 1, Str_n.length(temp, Sys.context) - (i + 1), Sys.context),
							128, Sys.context);
				} else if (Str_n.startsWith(temp, KitConst.str7, Sys.context) != 0) {
					i = Str_n.indexOf(temp, 58, 0, Sys.context);
					Str_n.clear(this.wType, Sys.context);
					Str_n.copyFromStr(this.wType,
							Str_n.substr(temp, i + 1, Str_n.length(temp, Sys.context) - (i + 1), Sys.context),
							16, Sys.context);
				} else if (Str_n.startsWith(temp, KitConst.str8, Sys.context) != 0) {
					i = Str_n.indexOf(temp, 58, 0, Sys.context);
					this.wValue.clear();
					this.wValue.copyFromStr(Str_n.substr(temp, i + 1, Str_n.length(temp, Sys.context) - (i + 1),
							Sys.context));
				}
				mathlv = inStream.readStrInPlace(this.strQuery);
			}
			Str_n.copyFromStr(this.wPath, Str_n.trim(this.wPath, Sys.context), 128, Sys.context);
			Str_n.copyFromStr(this.wType, Str_n.trim(this.wType, Sys.context), 16, Sys.context);
			this.wValue.copyFromStr(Str_n.trim(Buf_n.toStr(this.wValue, Sys.context), Sys.context));
			this.writeParent = Sys.app;
			Slot s = this.getSlotFromPath(this.wPath, this.writeParent);
			if (this.isType(s, this.wType) != 0) {
				if (Str_n.equals(this.wType, teltaria.vm.sys.KitConst.typeint.name,
						Sys.context) != 0 || Str_n.equals(this.wType, teltaria.vm.sys.KitConst.typebyte.name, Sys.context) != 0
						|| Str_n.equals(this.wType, teltaria.vm.sys.KitConst.typeshort.name, Sys.context) != 0
						|| Str_n.equals(this.wType, KitConst.str47, Sys.context) != 0
						|| Str_n.equals(this.wType, KitConst.str48, Sys.context) != 0
						|| Str_n.equals(this.wType, KitConst.str49, Sys.context) != 0) {
					if ((Str_n.equals(this.wType, teltaria.vm.sys.KitConst.typeint.name,
							Sys.context) != 0 && (Str_n.equals(Buf_n.toStr(this.wValue, Sys.context), KitConst.str9,
									Sys.context) != 0
									|| Str_n.equals(Buf_n.toStr(this.wValue, Sys.context), KitConst.str10,
											Sys.context) != 0))) {
						this.writeParent.setInt(s, Sys.nullInt);
					} else {
						this.writeParent.setInt(s, Str_n.parseInteger(Buf_n.toStr(this.wValue, Sys.context),
								Sys.context));
					}
				} else if (Str_n.equals(this.wType, teltaria.vm.sys.KitConst.typelong.name, Sys.context) != 0
						|| Str_n.equals(this.wType, KitConst.str50, Sys.context) != 0) {
					this.writeParent.setLong(s, Str_n.parseLong(Buf_n.toStr(this.wValue, Sys.context), Sys.context));
				} else if (Str_n.equals(this.wType, teltaria.vm.sys.KitConst.typefloat.name, Sys.context) != 0
						|| Str_n.equals(this.wType, KitConst.str51, Sys.context) != 0) {
					if ((Str_n.equals(Buf_n.toStr(this.wValue, Sys.context), KitConst.str9,
							Sys.context) != 0 || Str_n.equals(Buf_n.toStr(this.wValue, Sys.context), KitConst.str10,
									Sys.context) != 0)) {
						this.writeParent.setFloat(s, Float.NaN);
					} else {
						this.writeParent.setFloat(s, Str_n.parseFloat(Buf_n.toStr(this.wValue, Sys.context),
								Sys.context));
					}
				} else if (Str_n.equals(this.wType, teltaria.vm.sys.KitConst.typedouble.name, Sys.context) != 0
						|| Str_n.equals(this.wType, KitConst.str52, Sys.context) != 0) {
					if ((Str_n.equals(Buf_n.toStr(this.wValue, Sys.context), KitConst.str9,
							Sys.context) != 0 || Str_n.equals(Buf_n.toStr(this.wValue, Sys.context), KitConst.str10,
									Sys.context) != 0)) {
						this.writeParent.setDouble(s, Double.NaN);
					} else {
						this.writeParent.setDouble(s, Str_n.parseDouble(Buf_n.toStr(this.wValue, Sys.context),
								Sys.context));
					}
				} else if (Str_n.equals(this.wType, teltaria.vm.sys.KitConst.typebool.name,
						Sys.context) != 0 || Str_n.equals(this.wType, KitConst.str53, Sys.context) != 0) {
					StrRef new_str = Str_n.toLowerStr(Buf_n.toStr(this.wValue, Sys.context),
							Sys.context);
					if ((Str_n.equals(new_str, KitConst.str10, Sys.context) != 0)
							|| Str_n.equals(new_str, KitConst.str9, Sys.context) != 0) {
						this.writeParent.setBool(s, (byte) 2);
					} else if ((Str_n.equals(new_str, KitConst.str11, Sys.context)) != 0) {
						this.writeParent.setBool(s, (byte) 1);
					} else {
						this.writeParent.setBool(s, (byte) 0);
					}
				} else if (Str_n.equals(this.wType, KitConst.str72, Sys.context) != 0
						|| Str_n.equals(this.wType, KitConst.str73, Sys.context) != 0
						|| Str_n.equals(this.wType, KitConst.str74, Sys.context) != 0
						|| Str_n.equals(this.wType, KitConst.str54, Sys.context) != 0
						|| Str_n.equals(this.wType, KitConst.str55, Sys.context) != 0) {
					if ((s.isAsStr()) != 0) {
						((Buf) Component_n.getBuf(this.writeParent, s, Sys.context))
								.copyFromStr(Buf_n.toStr(this.wValue, Sys.context));
					} else {
						this.writeHexStr(this.writeParent, s);
					}
					this.writeParent.changed(s);
				}
			}
			this.setResponseWriteAction(this.wPath, this.wType, Buf_n.toStr(this.wValue, Sys.context));
			if ((this.queue.getVersion() < 4 ? 0 : 1) != 0) {
				this.packetLen = (this.outPacket.size & 65535) - 7 + 2 + 4;
			} else if ((this.queue.getVersion() != 3 ? 0 : 1) != 0) {
				this.packetLen = (this.outPacket.size & 65535) - 7 + 2 + 2 + 4;
			} else {
				this.packetLen = (this.outPacket.size & 65535) - 7 + 2 + 2 + 2;
			}
		} else if ((my_command != 97 ? 0 : 1) != 0) {
			int i;
			Str_n.clear(this.curPath, Sys.context);
			StrRef temp;
			StrRef mathlv = inStream.readStrInPlace(this.strQuery);
			while ((mathlv == null ? 0 : 1) != 0) {
				Str_n.clear(this.strQuery, Sys.context);
				Str_n.copyFromStr(this.strQuery, mathlv, 128, Sys.context);
				temp = Str_n.trim(this.strQuery, Sys.context);
				if (Str_n.startsWith(temp, KitConst.str6, Sys.context) != 0) {
					i = Str_n.indexOf(temp, 58, 0, Sys.context);
					Str_n.clear(this.wPath, Sys.context);
					Str_n.copyFromStr(this.wPath,
							Str_n.substr(temp, i + 1, Str_n.length(temp, Sys.context) - (i + 1), Sys.context),
							128, Sys.context);
				} else if (Str_n.startsWith(temp, KitConst.str7, Sys.context) != 0) {
					i = Str_n.indexOf(temp, 58, 0, Sys.context);
					Str_n.clear(this.wType, Sys.context);
					Str_n.copyFromStr(this.wType,
							Str_n.substr(temp, i + 1, Str_n.length(temp, Sys.context) - (i + 1), Sys.context),
							16, Sys.context);
				} else if (Str_n.startsWith(temp, KitConst.str8, Sys.context) != 0) {
					i = Str_n.indexOf(temp, 58, 0, Sys.context);
					this.wValue.clear();
					this.wValue.copyFromStr(Str_n.substr(temp, i + 1, Str_n.length(temp, Sys.context) - (i + 1),
							Sys.context));
				}
				mathlv = inStream.readStrInPlace(this.strQuery);
			}
			Str_n.copyFromStr(this.wPath, Str_n.trim(this.wPath, Sys.context), 128, Sys.context);
			Str_n.copyFromStr(this.wType, Str_n.trim(this.wType, Sys.context), 16, Sys.context);
			this.wValue.copyFromStr(Str_n.trim(Buf_n.toStr(this.wValue, Sys.context), Sys.context));
			this.writeParent = Sys.app;
			Slot s = this.getSlotFromPath(this.wPath, this.writeParent);
			if (this.isType(s, this.wType) != 0) {
				if (Str_n.equals(this.wType, teltaria.vm.sys.KitConst.typeint.name,
						Sys.context) != 0 || Str_n.equals(this.wType, teltaria.vm.sys.KitConst.typebyte.name, Sys.context) != 0
						|| Str_n.equals(this.wType, teltaria.vm.sys.KitConst.typeshort.name, Sys.context) != 0
						|| Str_n.equals(this.wType, KitConst.str47, Sys.context) != 0
						|| Str_n.equals(this.wType, KitConst.str48, Sys.context) != 0
						|| Str_n.equals(this.wType, KitConst.str49, Sys.context) != 0) {
					if ((Str_n.equals(this.wType, teltaria.vm.sys.KitConst.typeint.name,
							Sys.context) != 0 && (Str_n.equals(Buf_n.toStr(this.wValue, Sys.context), KitConst.str9,
									Sys.context) != 0
									|| Str_n.equals(Buf_n.toStr(this.wValue, Sys.context), KitConst.str10,
											Sys.context) != 0))) {
						Component_n.invokeInt(this.writeParent, s, Sys.nullInt, Sys.context);
					} else {
						Component_n.invokeInt(this.writeParent, s,
								Str_n.parseInteger(Buf_n.toStr(this.wValue, Sys.context), Sys.context),
								Sys.context);
					}
				} else if (Str_n.equals(this.wType, teltaria.vm.sys.KitConst.typelong.name, Sys.context) != 0
						|| Str_n.equals(this.wType, KitConst.str50, Sys.context) != 0) {
					Component_n.invokeLong(this.writeParent, s,
							Str_n.parseLong(Buf_n.toStr(this.wValue, Sys.context), Sys.context), Sys.context);
				} else if (Str_n.equals(this.wType, teltaria.vm.sys.KitConst.typefloat.name, Sys.context) != 0
						|| Str_n.equals(this.wType, KitConst.str51, Sys.context) != 0) {
					if ((Str_n.equals(Buf_n.toStr(this.wValue, Sys.context), KitConst.str9,
							Sys.context) != 0 || Str_n.equals(Buf_n.toStr(this.wValue, Sys.context), KitConst.str10,
									Sys.context) != 0)) {
						Component_n.invokeFloat(this.writeParent, s, Float.NaN, Sys.context);
					} else {
						Component_n.invokeFloat(this.writeParent, s,
								Str_n.parseFloat(Buf_n.toStr(this.wValue, Sys.context), Sys.context),
								Sys.context);
					}
				} else if (Str_n.equals(this.wType, teltaria.vm.sys.KitConst.typedouble.name, Sys.context) != 0
						|| Str_n.equals(this.wType, KitConst.str52, Sys.context) != 0) {
					if ((Str_n.equals(Buf_n.toStr(this.wValue, Sys.context), KitConst.str9,
							Sys.context) != 0 || Str_n.equals(Buf_n.toStr(this.wValue, Sys.context), KitConst.str10,
									Sys.context) != 0)) {
						Component_n.invokeDouble(this.writeParent, s, Double.NaN, Sys.context);
					} else {
						Component_n.invokeDouble(this.writeParent, s,
								Str_n.parseDouble(Buf_n.toStr(this.wValue, Sys.context), Sys.context),
								Sys.context);
					}
				} else if (Str_n.equals(this.wType, teltaria.vm.sys.KitConst.typebool.name,
						Sys.context) != 0 || Str_n.equals(this.wType, KitConst.str53, Sys.context) != 0) {
					StrRef new_str = Str_n.toLowerStr(Buf_n.toStr(this.wValue, Sys.context),
							Sys.context);
					if ((Str_n.equals(new_str, KitConst.str10, Sys.context) != 0)
							|| Str_n.equals(new_str, KitConst.str9, Sys.context) != 0) {
						Component_n.invokeBool(this.writeParent, s, (byte) 2, Sys.context);
					} else if ((Str_n.equals(new_str, KitConst.str11, Sys.context)) != 0) {
						Component_n.invokeBool(this.writeParent, s, (byte) 1, Sys.context);
					} else {
						Component_n.invokeBool(this.writeParent, s, (byte) 0, Sys.context);
					}
				} else if (Str_n.equals(this.wType, KitConst.str72, Sys.context) != 0
						|| Str_n.equals(this.wType, KitConst.str73, Sys.context) != 0
						|| Str_n.equals(this.wType, KitConst.str74, Sys.context) != 0
						|| Str_n.equals(this.wType, KitConst.str54, Sys.context) != 0
						|| Str_n.equals(this.wType, KitConst.str55, Sys.context) != 0) {
					if ((s.isAsStr() ^ 1) != 0) {
						StrRef strvalue = Str_n.substr(Buf_n.toStr(this.wValue, Sys.context), 2,
								(this.wValue.size & 65535) - 2, Sys.context);
						int len = Str_n.length(strvalue, Sys.context);
						int dstlen = (len + 1) / 2;
						int h = ((len % 2 != 0 ? 0 : 1) != 0 ? 1 : 0);
						i = 0;
						int j = 0;
						this.wValue.clear();
						if ((h ^ 1) != 0) {
							++i;
							this.wValue.bytes[j++] = (byte) Sys.fromHexDigit(Str_n.get(strvalue, 0, Sys.context));
						}
						while ((i >= len ? 0 : 1) != 0) {
							this.wValue.bytes[j] = (byte) Sys.fromHexDigit(Str_n.get(strvalue, i++, Sys.context));
							this.wValue.bytes[j] = (byte) ((this.wValue.bytes[j] & 255) << 4);
							this.wValue.bytes[j] = (byte) (this.wValue.bytes[j]
									| Sys.fromHexDigit(Str_n.get(strvalue, i++, Sys.context)));
							++j;
						}
						this.wValue.size = (short) j;
					}
					Component_n.invokeBuf(this.writeParent, s, this.wValue, Sys.context);
				} else {
					Component_n.invokeVoid(this.writeParent, s, Sys.context);
				}
			}
			this.setResponseWriteAction(this.wPath, this.wType, Buf_n.toStr(this.wValue, Sys.context));
			if ((this.queue.getVersion() < 4 ? 0 : 1) != 0) {
				this.packetLen = (this.outPacket.size & 65535) - 7 + 2 + 4;
			} else if ((this.queue.getVersion() != 3 ? 0 : 1) != 0) {
				this.packetLen = (this.outPacket.size & 65535) - 7 + 2 + 2 + 4;
			} else {
				this.packetLen = (this.outPacket.size & 65535) - 7 + 2 + 2 + 2;
			}
		} else if ((my_command != 87 ? 0 : 1) != 0 || (my_command != 65 ? 0 : 1) != 0) {
			inStream.read();
			inStream.readStrInPlace(this.strQuery);
			this.writeResp.reset();
			this.processMultipleWrite(my_command);
			this.setResponseMultipleWrite();
			if ((this.queue.getVersion() < 4 ? 0 : 1) != 0) {
				this.packetLen = (this.outPacket.size & 65535) - 7 + 2 + 4;
			} else if ((this.queue.getVersion() != 3 ? 0 : 1) != 0) {
				this.packetLen = (this.outPacket.size & 65535) - 7 + 2 + 2 + 4;
			} else {
				this.packetLen = (this.outPacket.size & 65535) - 7 + 2 + 2 + 2;
			}
		}
		this.closeObject();
		this.out.write(0);
	}
	public void setDataHeader() {
		this.out.writeBytes(Str_n.toBytes(KitConst.str75, Sys.context), 0, 4);
		this.out.write(this.queue.getVersion());
		this.out.write(this.queue.getReqSeq());
	}
	public int CRCchecksum(byte[] payloadData, int payData_len) {
		int x = 0;
		int i = 0;
		while ((i >= payData_len ? 0 : 1) != 0) {
			x = x + (payloadData[i] & 255) & 65535;
			++i;
		}
		return x ^ 65535;
	}
	public byte CRCverify(byte[] payloadData, int payData_len) {
		int x = this.CRCchecksum(payloadData, payData_len - 2);
		int y = (payloadData[payData_len - 2] & 255 & 255) << 8
				| payloadData[payData_len - 1] & 255 & 255;
		return (byte) (y != x ? 0 : 1);
	}
	public void initResp(int command) {
		this.initObject();
		((OutStream) this.out).print(KitConst.str76);
		this.nextItem();
		if ((command != 114 ? 0 : 1) != 0) {
			((OutStream) this.out).print(KitConst.str77);
			this.nextLine();
		}
	}
	public void writeAllDescComp(Component component, StrRef slots) {
		int first = 1;
		this.initArray();
		Component cp = Sys.app.lookup(component.children & 65535);
		while ((cp == null ? 0 : 1) != 0) {
			if (Str_n.equals(slots, KitConst.str15, Sys.context) != 0) {
				if ((first != 0 ? (char) '\u0001' : '\u0000') != 0) {
					first = 0;
				} else {
					this.nextItem();
				}
				this.writeComp(cp, (byte) 0, (byte) 1);
			}
			if ((this.queue.getVersion() >= 4 ? 0 : 1) != 0) {
				int i = 0;
				while ((i >= (this.outPacket.size & 65535) ? 0 : 1) != 0) {
					this.crcSum += this.outPacket.bytes[i] & 255;
					this.crcSum &= 65535;
					++i;
				}
			}
			this.packetLen += this.outPacket.size & 65535;
			this.send(this.queue.getPort(), Buf_n.toStr(this.queue.getIp(), Sys.context));
			cptUtil.clearbuff(this.outPacket);
			this.outPacket.clear();
			cp = Sys.app.lookup(cp.nextSibling & 65535);
		}
		this.closeArray();
	}
	public void writeAllComp(Component component, StrRef slots) {
		int first = 1;
		this.initArray();
		Component cp = Sys.app.lookup(component.children & 65535);
		while ((cp == null ? 0 : 1) != 0) {
			if (Str_n.equals(slots, KitConst.str15, Sys.context) != 0) {
				if ((first != 0 ? (char) '\u0001' : '\u0000') != 0) {
					first = 0;
				} else {
					this.nextItem();
				}
				this.writeComp(cp, (byte) 0, (byte) 0);
				if (((this.outPacket.size & 65535) < this.SEND_OVERFLOW_LIMIT ? 0 : 1) != 0) {
					if ((this.queue.getVersion() >= 4 ? 0 : 1) != 0) {
						int i = 0;
						while ((i >= (this.outPacket.size & 65535) ? 0 : 1) != 0) {
							this.crcSum += this.outPacket.bytes[i] & 255;
							this.crcSum &= 65535;
							++i;
						}
					}
					this.packetLen += this.outPacket.size & 65535;
					this.send(this.queue.getPort(), Buf_n.toStr(this.queue.getIp(), Sys.context));
					cptUtil.clearbuff(this.outPacket);
					this.outPacket.clear();
				}
			} else {
				if ((first != 0 ? (char) '\u0001' : '\u0000') != 0) {
					first = 0;
				} else {
					this.nextItem();
				}
				this.initObject();
				((OutStream) this.out).print(KitConst.str44).print(this.curPath).print(cp.name)
						.print(KitConst.str24);
				this.nextItem();
				((OutStream) this.out).print(KitConst.str68);
				((OutStream) this.out).print(KitConst.str24);
				((OutStream) this.out).print(cp.type.kit.name);
				((OutStream) this.out).print(KitConst.str69);
				((OutStream) this.out).print(cp.type.name);
				((OutStream) this.out).print(KitConst.str24);
				this.nextItem();
				((OutStream) this.out).print(KitConst.str70);
				((OutStream) this.out).print(KitConst.str24);
				((OutStream) this.out).printInt(this.getChildNum(cp));
				((OutStream) this.out).print(KitConst.str24);
				this.nextItem();
				((OutStream) this.out).print(KitConst.str71);
				this.initArray();
				int sIndex = 0;
				boolean state = true;
				StrRef splitStr = this.getNextStr(slots, sIndex, 43);
				while ((splitStr == null ? 0 : 1) != 0) {
					Str_n.copyFromStr(this.slotBuf, splitStr, 1024, Sys.context);
					sIndex += Str_n.length(this.slotBuf, Sys.context) + 1;
					StrRef slotRef = this.slotBuf;
					int slen = Str_n.length(slotRef, Sys.context);
					if ((Str_n.get(slotRef, slen - 1, Sys.context) != 126 ? 0 : 1) != 0) {
						slotRef = Str_n.substr(this.slotBuf, 0, slen - 1, Sys.context);
					}
					Slot s = cp.type.findSlot(slotRef);
					if ((s != null ? 0 : 1) == 0) {
						if ((state ? (char) '\u0001' : '\u0000') != 0) {
							state = false;
						} else {
							this.nextItem();
						}
						this.writeSlot(cp, s);
					}
					if (((this.outPacket.size & 65535) < this.SEND_OVERFLOW_LIMIT ? 0 : 1) != 0) {
						if ((this.queue.getVersion() >= 4 ? 0 : 1) != 0) {
							int i = 0;
							while ((i >= (this.outPacket.size & 65535) ? 0 : 1) != 0) {
								this.crcSum += this.outPacket.bytes[i] & 255;
								this.crcSum &= 65535;
								++i;
							}
						}
						this.packetLen += this.outPacket.size & 65535;
						this.send(this.queue.getPort(), Buf_n.toStr(this.queue.getIp(), Sys.context));
						cptUtil.clearbuff(this.outPacket);
						this.outPacket.clear();
					}
					splitStr = this.getNextStr(slots, sIndex, 43);
				}
				this.closeArray();
				this.closeObject();
			}
			if ((this.queue.getVersion() >= 4 ? 0 : 1) != 0) {
				int i = 0;
				while ((i >= (this.outPacket.size & 65535) ? 0 : 1) != 0) {
					this.crcSum += this.outPacket.bytes[i] & 255;
					this.crcSum &= 65535;
					++i;
				}
			}
			this.packetLen += this.outPacket.size & 65535;
			this.send(this.queue.getPort(), Buf_n.toStr(this.queue.getIp(), Sys.context));
			cptUtil.clearbuff(this.outPacket);
			this.outPacket.clear();
			cp = Sys.app.lookup(cp.nextSibling & 65535);
		}
		this.closeArray();
	}
	public void writeComp(Component component, byte isRoot, byte desc) {
		int slots_len = component.type.slotsLen & 255;
		this.initObject();
		if ((isRoot != 0 ? (char) '\u0001' : '\u0000') != 0) {
			((OutStream) this.out).print(KitConst.str44).print(this.curPath);
			if ((component.type == teltaria.vm.sys.KitConst.typeApp ? 0 : 1) != 0) {
				this.outPacket.bytes[(this.outPacket.size & 65535) - 1] = 34;
			} else {
				((OutStream) this.out).print(KitConst.str24);
			}
		} else {
			((OutStream) this.out).print(KitConst.str44).print(this.curPath).print(component.name)
					.print(KitConst.str24);
		}
		this.nextItem();
		((OutStream) this.out).print(KitConst.str68);
		((OutStream) this.out).print(KitConst.str24);
		((OutStream) this.out).print(component.type.kit.name);
		((OutStream) this.out).print(KitConst.str69);
		((OutStream) this.out).print(component.type.name);
		((OutStream) this.out).print(KitConst.str24);
		this.nextItem();
		((OutStream) this.out).print(KitConst.str70);
		((OutStream) this.out).print(KitConst.str24);
		((OutStream) this.out).printInt(this.getChildNum(component));
		((OutStream) this.out).print(KitConst.str24);
		this.nextItem();
		((OutStream) this.out).print(KitConst.str78);
		this.nextLine();
		this.initArray();
		int state = 1;
		int i = 1;
		while ((i >= slots_len ? 0 : 1) != 0) {
			if ((state != 0 ? (char) '\u0001' : '\u0000') != 0) {
				state = 0;
			} else {
				this.nextItem();
			}
			this.writeSlot(component, component.type.slots[i]);
			if (((this.outPacket.size & 65535) < this.SEND_OVERFLOW_LIMIT ? 0 : 1) != 0) {
				if ((this.queue.getVersion() >= 4 ? 0 : 1) != 0) {
					int i2 = 0;
					while ((i2 >= (this.outPacket.size & 65535) ? 0 : 1) != 0) {
						this.crcSum += this.outPacket.bytes[i2] & 255;
						this.crcSum &= 65535;
						++i2;
					}
				}
				this.packetLen += this.outPacket.size & 65535;
				this.send(this.queue.getPort(), Buf_n.toStr(this.queue.getIp(), Sys.context));
				cptUtil.clearbuff(this.outPacket);
				this.outPacket.clear();
			}
			++i;
		}
		this.closeArray();
		if ((desc != 0 ? (char) '\u0001' : '\u0000') != 0) {
			this.nextItem();
			((OutStream) this.out).print(KitConst.str79);
			this.nextLine();
			Str_n.concat(this.curPath, component.name, Sys.context);
			Str_n.concat(this.curPath, KitConst.str20, Sys.context);
			this.writeAllDescComp(component, KitConst.str15);
			// strip "name/" again from the end of the current path
			int len = Str_n.length(this.curPath, Sys.context);
			int indexString = 0;
			while ((indexString >= Str_n.length(component.name, Sys.context) + 1 ? 0 : 1) != 0) {
				Str_n.set(this.curPath, len - 1 - indexString++, 0, Sys.context);
			}
		}
		this.closeObject();
	}
	public void writeSlot(Component component, Slot s) {
		this.initObject();
		((OutStream) this.out).print(KitConst.str80).print(s.name).print(KitConst.str81);
		this.nextLine();
		((OutStream) this.out).print(KitConst.str82);
		if (s.isProp() != 0) {
			((OutStream) this.out).print(KitConst.str83).print(KitConst.str81);
		} else if (s.isAction() != 0) {
			((OutStream) this.out).print(KitConst.str84).print(KitConst.str81);
		}
		this.nextLine();
		((OutStream) this.out).print(KitConst.str45).print(s.type.name).print(KitConst.str81);
		this.nextLine();
		if (s.isProp() != 0) {
			switch ((s.type.id & 255) - 1) {
			case 0:
				((OutStream) this.out).print(KitConst.str46);
				byte bval = Component_n.getBool(component, s, Sys.context);
				if ((bval != 2 ? 0 : 1) != 0) {
					((OutStream) this.out).print(KitConst.str10);
				} else if (bval != 0) {
					((OutStream) this.out).print(KitConst.str11);
				} else {
					((OutStream) this.out).print(KitConst.str12);
				}
				((OutStream) this.out).print(KitConst.str24);
				break;
			case 1:
			case 2:
				((OutStream) this.out).print(KitConst.str46)
						.printInt(Component_n.getInt(component, s, Sys.context));
				((OutStream) this.out).print(KitConst.str24);
				break;
			case 3:
				int ival = Component_n.getInt(component, s, Sys.context);
				((OutStream) this.out).print(KitConst.str46);
				if (Sys.isIntValid(ival) != 0) {
					((OutStream) this.out).printInt(ival);
				} else {
					((OutStream) this.out).print(KitConst.str10);
				}
				((OutStream) this.out).print(KitConst.str24);
				break;
			case 4:
				((OutStream) this.out).print(KitConst.str46)
						.printLong(Component_n.getLong(component, s, Sys.context));
				((OutStream) this.out).print(KitConst.str24);
				break;
			case 5:
				float f = Component_n.getFloat(component, s, Sys.context);
				if ((f < 1.0E20f ? 0 : 1) != 0) {
					((OutStream) this.out).print(KitConst.str46).print(KitConst.str86);
				} else if ((f <= -1.0E20f ? 1 : 0) != 0) {
					((OutStream) this.out).print(KitConst.str46).print(KitConst.str87);
				} else if ((Sys.isFloatValid(f) ^ 1) != 0) {
					((OutStream) this.out).print(KitConst.str88);
				} else {
					((OutStream) this.out).print(KitConst.str46).printFloat(f);
				}
				((OutStream) this.out).print(KitConst.str24);
				break;
			case 6:
				if ((Sys.isDoubleValid(Component_n.getDouble(component, s, Sys.context)) ^ 1) != 0) {
					((OutStream) this.out).print(KitConst.str88);
				} else {
					((OutStream) this.out).print(KitConst.str46)
							.printDouble(Component_n.getDouble(component, s, Sys.context));
				}
				((OutStream) this.out).print(KitConst.str24);
				break;
			case 7:
				((OutStream) this.out).print(KitConst.str46);
				if (s.isAsStr() != 0) {
					this.printStrEscape(this.out, (Buf) Component_n.getBuf(component, s, Sys.context));
				} else {
					this.printHexStr(this.out, (Buf) Component_n.getBuf(component, s, Sys.context));
				}
				((OutStream) this.out).print(KitConst.str24);
				break;
			default:
				((OutStream) this.out).print(KitConst.str46).print(KitConst.str85);
				((OutStream) this.out).print(KitConst.str24);
			}
		} else if (s.isAction() != 0) {
			((OutStream) this.out).print(KitConst.str46).print(KitConst.str10);
			((OutStream) this.out).print(KitConst.str24);
		}
		this.closeObject();
	}
	public void wSpace(int ele) {
		int i = 0;
		while ((i >= ele * 2 ? 0 : 1) != 0) {
			this.out.write(32);
			++i;
		}
	}
	public void initObject() {
		this.out.write(123);
	}
	public void closeObject() {
		this.out.write(125);
	}
	public void initArray() {
		this.out.write(91);
	}
	public void closeArray() {
		this.out.write(93);
	}
	public void nextLine() {
	}
	public void nextItem() {
		this.out.write(44);
	}
	public void closePort() {
		if ((this.socket.isClosed() ^ 1) != 0) {
			UdpSocket_n.close(this.socket, Sys.context);
		}
	}
	public byte openPort() {
		if (this.socket.isClosed() != 0) {
			if ((UdpSocket_n.open(this.socket, Sys.context) ^ 1) != 0) {
				this.status.copyFromStr(KitConst.str89);
				this.changed(KitConst.slotcptService_status);
				return 0;
			}
		}
		if ((UdpSocket_n.bind(this.socket, this.port, Sys.context) ^ 1) != 0) {
			this.status.copyFromStr(KitConst.str90);
			this.changed(KitConst.slotcptService_status);
			this.portBinded = 0;
			return 0;
		}
		this.status.copyFromStr(KitConst.str2);
		this.changed(KitConst.slotcptService_status);
		this.portBinded = 1;
		return 1;
	}
	public byte send(int destPort, StrRef destIpStr) {
		if (this.destIp.parse(destIpStr) != 0 && (this.socket.isClosed() ^ 1) != 0) {
			this.destIp.set(this.destIp);
			this.datagramOut.addr = this.destIp;
			this.datagramOut.port = destPort;
			return this.sendQuery();
		}
		return 0;
	}
	public byte sendQuery() {
		this.datagramOut.len = this.outPacket.size & 65535;
		this.datagramOut.buf = this.outPacket.bytes;
		if ((UdpSocket_n.send(this.socket, this.datagramOut, Sys.context) ^ 1) != 0) {
			return 0;
		}
		return 1;
	}
	public byte read() {
		this.datagramIn.len = 2048;
		this.datagramIn.buf = this.inBytes;
		if ((this.portBinded ^ 1) == 0) {
			if ((this.socket.isClosed()) != 0) {
				return 0;
			}
		} else {
			return 0;
		}
		if ((UdpSocket_n.receive(this.socket, this.datagramIn, Sys.context)) != 0) {
			return (byte) ((this.datagramIn.len <= 0 ? 0 : 1) != 0 ? 1 : 0);
		}
		return 0;
	}
	public void checkPlatform() {
		PlatformService p = (PlatformService) (Object) Sys.app.lookupService(teltaria.vm.sys.KitConst.typePlatformService);
		if ((p != null ? (char) '\u0001' : '\u0000') != 0) {
			if ((Str_n.startsWith(Buf_n.toStr(p.platformId, Sys.context), KitConst.str91,
					Sys.context)) != 0) {
				this.isFTPlatform = 1;
				this.SEND_OVERFLOW_LIMIT = 1000;
			} else {
				this.isFTPlatform = 0;
			}
		}
	}
	public int getChildNum(Component cp) {
		int i = 0;
		Component comp = Sys.app.lookup(cp.children & 65535);
		while ((comp == null ? 0 : 1) != 0) {
			++i;
			comp = Sys.app.lookup(comp.nextSibling & 65535);
		}
		return i;
	}
	public void writeHexStr(Component c, Slot s) {
		if (Str_n.startsWith(Buf_n.toStr(this.wValue, Sys.context), KitConst.str13, Sys.context) != 0) {
			StrRef valueStr = Str_n.substr(Buf_n.toStr(this.wValue, Sys.context), 2,
					(this.wValue.size & 65535) - 2, Sys.context);
			Buf buf = (Buf) Component_n.getBuf(c, s, Sys.context);
			int len = Str_n.length(valueStr, Sys.context);
			int dstlen = (len + 1) / 2;
			if (dstlen > buf.bytes.length) {
				return;
			}
			int h = ((len % 2 != 0 ? 0 : 1) != 0 ? 1 : 0);
			int i = 0;
			int j = 0;
			if ((h ^ 1) != 0) {
				++i;
				buf.bytes[j++] = (byte) Sys.fromHexDigit(Str_n.get(valueStr, 0, Sys.context));
			}
			while ((i >= len ? 0 : 1) != 0) {
				buf.bytes[j] = (byte) Sys.fromHexDigit(Str_n.get(valueStr, i++, Sys.context));
				buf.bytes[j] = (byte) ((buf.bytes[j] & 255) << 4);
				buf.bytes[j] = (byte) (buf.bytes[j]
						| Sys.fromHexDigit(Str_n.get(valueStr, i++, Sys.context)));
				++j;
			}
			buf.size = (short) j;
		}
	}
	public void printHexStr(BufOutStream o, Buf buf) {
		((OutStream) o).print(KitConst.str13);
		int i = 0;
		while ((i >= (buf.size & 65535) ? 0 : 1) != 0) {
			StrRef b = Sys_n.hexStr(buf.bytes[i] & 255, Sys.context);
			if ((Str_n.length(b, Sys.context) >= 2 ? 0 : 1) != 0) {
				((OutStream) o).print(KitConst.str92);
			}
			((OutStream) o).print(b);
			++i;
		}
	}
	public void printStrEscape(BufOutStream o, Buf buf) {
		int i = 0;
		while ((i >= (buf.size & 65535) ? 0 : 1) != 0) {
			if (((buf.bytes[i] & 255) == 0 ? 0 : 1) != 0) {
				this.writeEscape(o, buf.bytes[i] & 255);
			}
			++i;
		}
	}
	public void writeEscape(BufOutStream o, int c) {
		if ((c != 13 ? 0 : 1) != 0) {
			((OutStream) o).print(KitConst.str93);
		} else if ((c != 10 ? 0 : 1) != 0) {
			((OutStream) o).print(KitConst.str94);
		} else if ((c != 34 ? 0 : 1) != 0) {
			((OutStream) o).print(KitConst.str95);
		} else if ((c != 92 ? 0 : 1) != 0) {
			((OutStream) o).print(KitConst.str96);
		} else {
			o.write(c);
		}
	}
	public StrRef getEscape(int c) {
		if ((c != 13 ? 0 : 1) != 0) {
			return KitConst.str93;
		}
		if ((c != 10 ? 0 : 1) != 0) {
			return KitConst.str94;
		}
		if ((c != 34 ? 0 : 1) != 0) {
			return KitConst.str95;
		}
		if ((c != 92 ? 0 : 1) != 0) {
			return KitConst.str96;
		}
		return KitConst.str5;
	}
	public Slot getSlotFromPath(StrRef path, Component parent) {
		int i = 0;
		StrRef s = this.getNextStr(path, i, 47);
		boolean match = true;
		this.writeParent = parent;
		while ((s == null ? 0 : 1) != 0) {
			Str_n.copyFromStr(this.pathBuf, s, 1024, Sys.context);
			i += Str_n.length(this.pathBuf, Sys.context) + 1;
			StrRef t = this.pathBuf;
			if (match) {
				if ((Str_n.equals(t, KitConst.str17, Sys.context)) != 0) {
					match = false;
				}
			} else {
				if (this.isPoint(t) != 0) {
					int sIndex = Str_n.indexOf(t, 46, 0, Sys.context);
					StrRef cs = Str_n.substr(t, 0, sIndex, Sys.context);
					if ((Str_n.equals(cs, KitConst.str5, Sys.context) ^ 1) != 0) {
						this.writeParent = this.writeParent.lookupByName(cs);
						if ((this.writeParent != null ? 0 : 1) != 0) {
							break;
						}
					}
					int sum = 0;
					if ((Str_n.get(t, Str_n.length(t, Sys.context) - 1, Sys.context) != 126 ? 0 : 1) != 0) {
						sum = -1;
					}
					StrRef slotRef = Str_n.substr(t, sIndex + 1, Str_n.length(t, Sys.context) - sIndex - 1 + sum,
							Sys.context);
					return this.writeParent.type.findSlot(slotRef);
				}
				this.writeParent = this.writeParent.lookupByName(t);
				if ((this.writeParent != null ? 0 : 1) != 0) {
					break;
				}
			}
			s = this.getNextStr(path, i, 47);
		}
		return null;
	}
	public byte isType(Slot p, StrRef t) {
		if (Str_n.equals(t, teltaria.vm.sys.KitConst.typeint.name, Sys.context) == 0
				&& Str_n.equals(t, teltaria.vm.sys.KitConst.typebyte.name, Sys.context) == 0
				&& Str_n.equals(t, teltaria.vm.sys.KitConst.typeshort.name, Sys.context) == 0
				&& Str_n.equals(t, KitConst.str47, Sys.context) == 0
				&& Str_n.equals(t, KitConst.str48, Sys.context) == 0
				&& Str_n.equals(t, KitConst.str49, Sys.context) == 0) {
			if (Str_n.equals(t, teltaria.vm.sys.KitConst.typelong.name, Sys.context) == 0
					&& Str_n.equals(t, KitConst.str50, Sys.context) == 0) {
				if (Str_n.equals(t, teltaria.vm.sys.KitConst.typefloat.name, Sys.context) == 0
						&& Str_n.equals(t, KitConst.str51, Sys.context) == 0) {
					if (Str_n.equals(t, teltaria.vm.sys.KitConst.typedouble.name, Sys.context) == 0
							&& Str_n.equals(t, KitConst.str52, Sys.context) == 0) {
						if (Str_n.equals(t, teltaria.vm.sys.KitConst.typebool.name, Sys.context) == 0
								&& Str_n.equals(t, KitConst.str53, Sys.context) == 0) {
							if (Str_n.equals(t, KitConst.str72, Sys.context) == 0
									&& Str_n.equals(t, KitConst.str73, Sys.context) == 0
									&& Str_n.equals(t, KitConst.str74, Sys.context) == 0
									&& Str_n.equals(t, KitConst.str54, Sys.context) == 0
									&& Str_n.equals(t, KitConst.str55, Sys.context) == 0) {
								if (Str_n.equals(t, teltaria.vm.sys.KitConst.typevoid.name, Sys.context) != 0) {
									return (byte) (p.type != teltaria.vm.sys.KitConst.typevoid ? 0 : 1);
								}
								return 0;
							}
							return (byte) (p.type != teltaria.vm.sys.KitConst.typeBuf ? 0 : 1);
						}
						return (byte) (p.type != teltaria.vm.sys.KitConst.typebool ? 0 : 1);
					}
					return (byte) (p.type != teltaria.vm.sys.KitConst.typedouble ? 0 : 1);
				}
				return (byte) (p.type != teltaria.vm.sys.KitConst.typefloat ? 0 : 1);
			}
			return (byte) (p.type != teltaria.vm.sys.KitConst.typelong ? 0 : 1);
		}
		return (byte) (p.type != teltaria.vm.sys.KitConst.typeint && p.type != teltaria.vm.sys.KitConst.typebyte
				&& p.type != teltaria.vm.sys.KitConst.typeshort ? 0 : 1);
	}
	public StrRef getNextStr(StrRef target, int qIndex, int reg) {
		int sIndex = 0;
		if ((sIndex = Str_n.indexOf(target, reg, qIndex, Sys.context)) != -1) {
			return Str_n.substr(target, qIndex, sIndex - qIndex, Sys.context);
		}
		if ((qIndex < Str_n.length(target, Sys.context) ? 0 : 1) != 0) {
			if ((Str_n.get(target, qIndex - 1, Sys.context) != 47 ? 0 : 1) != 0) {
				return KitConst.str5;
			}
			return null;
		}
		boolean endAb = qIndex != 0;
		if ((endAb || ((qIndex != 0 ? 0 : 1) != 0
				&& (Str_n.length(target, Sys.context) <= 0 ? 0 : 1) != 0 ? (char) '\u0001' : '\u0000') != 0)) {
			return Str_n.substr(target, qIndex,
					Str_n.length(target, Sys.context) - qIndex, Sys.context);
		}
		return null;
	}
	@Override
	public void _iInit() {
		super._iInit();
		((Component) this).type = KitConst.typecptService;
		this.enabled = 1;
		this.status._iInit(64);
		this.status.copyFromStr(KitConst.str2);
		this.LastClientAddress._iInit(16);
		this.LastClientAddress.copyFromStr(KitConst.str5);
		this.port = 1001;
		this.delayCheckPlat = 0L;
		this.checkPlat = 1;
		Str_n._iInit(this.curPath, 256, Sys.context);
		Str_n._iInit(this.urlBuf, 1024, Sys.context);
		Str_n._iInit(this.pathBuf, 1024, Sys.context);
		Str_n._iInit(this.slotBuf, 1024, Sys.context);
		this.tempError._iInit(64);
		this.writeParent = null;
		this.bRatio = 0;
		this.isFTPlatform = 0;
		this.socket._iInit();
		this.datagramOut._iInit();
		this.outPacket._iInit(4096);
		this.out._iInit(this.outPacket);
		this.datagramIn._iInit();
		this.destIp._iInit();
		this.queue._iInit();
		this.portBinded = 0;
		Str_n._iInit(this.wPath, 128, Sys.context);
		Str_n._iInit(this.wType, 16, Sys.context);
		this.wValue._iInit(128);
		this.strArr._iInit();
		Str_n._iInit(this.strQuery, 128, Sys.context);
		this.crcSum = 0;
		this.packetLen = 0;
		this.slotMax = 1024;
		Str_n._iInit(this.slot_s, 1024, Sys.context);
		this.SEND_OVERFLOW_LIMIT = 1000;
		this.writeResp._iInit();
	}
}
