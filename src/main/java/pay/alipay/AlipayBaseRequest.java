package pay.alipay;

import errors.BizModel;

public final class AlipayBaseRequest extends BizModel {
    public AlipayBaseRequest() {
    }

    /**
     * The int argument is ignored; this behaves exactly like the no-argument constructor.
     */
    public AlipayBaseRequest(int i) {
    }
}
