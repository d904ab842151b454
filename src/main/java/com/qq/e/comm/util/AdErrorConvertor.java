/*
 * Turns an integer error code into an AdError that pairs a public code with a message produced by
 * one of two string decoder classes, chosen per case by a numeric index. The class holds no state
 * and its single static method is one switch in which every branch returns a new AdError, so each
 * call allocates a fresh object. A code is either passed through unchanged, folded into a shared
 * public code, or sent to the default branch.
 */
package com.qq.e.comm.util;

import com.decoder.strings.StringDecoder;

import decoder.strings.alt.text.util.SecondaryStringDecoder;

public class AdErrorConvertor {

	/**
	 * Maps an internal error code to the public {@link AdError}; several internal
	 * codes share one public code, unknown codes become 6000 with the code appended.
	 */
	public static AdError formatErrorCode(int error) {
		// Each branch returns at once, so the only fall-through is between stacked labels that
		// share one return; because an int switch matches exactly, the order of the cases does not
		// affect the result.
		switch (error) {
		case 2001:
			return new AdError(2001, StringDecoder.decode(new byte[]{}, 186));
		case 2002:
			return new AdError(2002, StringDecoder.decode(new byte[]{}, 187));
		case 2003:
			return new AdError(2003, SecondaryStringDecoder.decode(new byte[]{}, 200));

		// Codes 3004 and 3005 have no branch of their own and share 3001's return, so passing 3005
		// yields code 3001 with the same message as 3001.
		case 3001:
		case 3004:
		case 3005:
			return new AdError(3001, SecondaryStringDecoder.decode(new byte[]{}, 45));
		case 3002:
			return new AdError(3002, SecondaryStringDecoder.decode(new byte[]{}, 213));
		case 3003:
			return new AdError(3003, StringDecoder.decode(new byte[]{}, 10));

		case 4001:
			return new AdError(4001, StringDecoder.decode(new byte[]{}, 118));
		case 4002:
			return new AdError(4002, StringDecoder.decode(new byte[]{}, 178));
		case 4003:
			return new AdError(4003, StringDecoder.decode(new byte[]{}, 177));
		case 4004:
			return new AdError(4004, SecondaryStringDecoder.decode(new byte[]{}, 174));
		case 4005:
			// This branch and the 5007 branch make the same decoder call with index 4, so both
			// carry identical message text while keeping distinct codes.
			return new AdError(4005, StringDecoder.decode(new byte[]{}, 4));
		case 4006:
			return new AdError(4006, StringDecoder.decode(new byte[]{}, 239));
		case 4007:
			return new AdError(4007, StringDecoder.decode(new byte[]{}, 156));
		case 4008:
			return new AdError(4008, StringDecoder.decode(new byte[]{}, 125));
		case 4009:
			return new AdError(4009, SecondaryStringDecoder.decode(new byte[]{}, 71));
		case 4011:
			return new AdError(4011, StringDecoder.decode(new byte[]{}, 214));
		case 4014:
			return new AdError(4014, StringDecoder.decode(new byte[]{}, 133));
		case 4015:
			return new AdError(4015, StringDecoder.decode(new byte[]{}, 248));
		case 4017:
			return new AdError(4017, SecondaryStringDecoder.decode(new byte[]{}, 228));

		// Cases 5001 to 5024 return their input as the public code; 5015 to 5017, 5020 and 5023
		// are not listed and reach the default branch.
		case 5001:
			return new AdError(5001, SecondaryStringDecoder.decode(new byte[]{}, 132));
		case 5002:
			return new AdError(5002, StringDecoder.decode(new byte[]{}, 82));
		case 5003:
			return new AdError(5003, StringDecoder.decode(new byte[]{}, 164));
		case 5004:
			return new AdError(5004, StringDecoder.decode(new byte[]{}, 1));
		case 5005:
			return new AdError(5005, SecondaryStringDecoder.decode(new byte[]{}, 131));
		case 5006:
			return new AdError(5006, SecondaryStringDecoder.decode(new byte[]{}, 184));
		case 5007:
			return new AdError(5007, StringDecoder.decode(new byte[]{}, 4));
		case 5008:
			return new AdError(5008, SecondaryStringDecoder.decode(new byte[]{}, 249));
		case 5009:
			return new AdError(5009, SecondaryStringDecoder.decode(new byte[]{}, 203));
		case 5010:
		case 107034:
			// both codes are reported as 5010
			return new AdError(5010, StringDecoder.decode(new byte[]{}, 127));
		case 5011:
			return new AdError(5011, StringDecoder.decode(new byte[]{}, 26));
		case 5012:
			return new AdError(5012, StringDecoder.decode(new byte[]{}, 152));
		case 5013:
			return new AdError(5013, StringDecoder.decode(new byte[]{}, 118));
		case 5014:
			return new AdError(5014, SecondaryStringDecoder.decode(new byte[]{}, 31));
		case 5018:
			return new AdError(5018, SecondaryStringDecoder.decode(new byte[]{}, 69));
		case 5019:
			return new AdError(5019, SecondaryStringDecoder.decode(new byte[]{}, 10));
		case 5021:
			return new AdError(5021, StringDecoder.decode(new byte[]{}, 222));
		case 5022:
			return new AdError(5022, StringDecoder.decode(new byte[]{}, 5));
		case 5024:
			return new AdError(5024, StringDecoder.decode(new byte[]{}, 168));

		// Most six-digit codes from here on keep their own value as the public code; the
		// exceptions rewrite the code and are commented where they occur.
		case 100133:
			return new AdError(100133, StringDecoder.decode(new byte[]{}, 17));
		case 100135:
			return new AdError(100135, SecondaryStringDecoder.decode(new byte[]{}, 14));
		case 100136:
			return new AdError(100136, SecondaryStringDecoder.decode(new byte[]{}, 240));
		case 100159:
			// The returned code, 4016, differs from the input 100159, so a caller comparing
			// against 100159 will not find it on the result.
			return new AdError(4016, StringDecoder.decode(new byte[]{}, 79));
		case 102006:
			return new AdError(102006, SecondaryStringDecoder.decode(new byte[]{}, 72));
		case 107009:
			return new AdError(107009, SecondaryStringDecoder.decode(new byte[]{}, 160));
		case 107011:
			return new AdError(107011, StringDecoder.decode(new byte[]{}, 78));
		case 107030:
			return new AdError(107030, SecondaryStringDecoder.decode(new byte[]{}, 234));
		case 107035:
			// Input 107035 is reported as 4013.
			return new AdError(4013, SecondaryStringDecoder.decode(new byte[]{}, 252));
		case 107040:
			return new AdError(107040, StringDecoder.decode(new byte[]{}, 73));
		case 107049:
			return new AdError(107049, StringDecoder.decode(new byte[]{}, 43));
		case 107050:
			return new AdError(107050, StringDecoder.decode(new byte[]{}, 132));
		case 109502:
			return new AdError(109502, StringDecoder.decode(new byte[]{}, 71));
		case 109506:
			// The code is folded into 5005 and 5009 on these two lines, but each uses a different
			// decoder call than the plain 5005 and 5009 branches.
			return new AdError(5005, SecondaryStringDecoder.decode(new byte[]{}, 155));
		case 109507:
			return new AdError(5009, StringDecoder.decode(new byte[]{}, 162));
		case 109512:
			return new AdError(109512, SecondaryStringDecoder.decode(new byte[]{}, 130));
		case 132005:
			return new AdError(132005, StringDecoder.decode(new byte[]{}, 237));
		case 132007:
			return new AdError(132007, StringDecoder.decode(new byte[]{}, 74));
		case 132008:
			return new AdError(132008, StringDecoder.decode(new byte[]{}, 82));

		// Codes 200101 to 200103 all become 2001, and 200201 and 200202 become 2002; each has its
		// own message call, so only the text can tell them apart.
		case 200101:
			return new AdError(2001, SecondaryStringDecoder.decode(new byte[]{}, 82));
		case 200102:
			return new AdError(2001, StringDecoder.decode(new byte[]{}, 193));
		case 200103:
			return new AdError(2001, StringDecoder.decode(new byte[]{}, 234));
		case 200201:
			return new AdError(2002, SecondaryStringDecoder.decode(new byte[]{}, 157));
		case 200202:
			return new AdError(2002, StringDecoder.decode(new byte[]{}, 222));

		case 400101:
		case 400102:
		case 400103:
		case 400104:
			// The original code is appended by string concatenation; for example, 400103 gives
			// code 4001 with a message ending in "400103", so the sub-code survives only in the
			// text.
			return new AdError(4001, StringDecoder.decode(new byte[]{}, 116) + error);

		default:
			// Every value not listed lands here, including 0 and negatives; for example, -1 gives
			// code 6000 with a message ending in "-1".
			return new AdError(6000, SecondaryStringDecoder.decode(new byte[]{}, 42) + error);
		}
	}
}
