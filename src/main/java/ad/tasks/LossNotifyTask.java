/*
 * Runnable that sends one loss notification, carrying the stored price, to the owner's bidding ad.
 */
package ad.tasks;

public final class LossNotifyTask implements Runnable {
    public final int kind;
    public final BiddingTarget owner;
    public final int price;

    public LossNotifyTask(BiddingTarget biddingMixAdLoader, int price, int kind) {
        this.kind = kind;
        this.owner = biddingMixAdLoader;
        this.price = price;
    }

    @Override
    public final void run() {
        // Both branches make the same call, sendLossNotification(0, price, null), so kind does not
        // change the result.
        switch (this.kind) {
            case 0:
                BiddingTarget biddingMixAdLoader = this.owner;
                int price = this.price;
                biddingMixAdLoader.biddingAd.sendLossNotification(0, price, null);
                return;
            default:
                int price2 = this.price;
                BiddingTarget biddingMixAdLoader2 = this.owner;
                biddingMixAdLoader2.biddingAd.sendLossNotification(0, price2, null);
                return;
        }
    }
}
