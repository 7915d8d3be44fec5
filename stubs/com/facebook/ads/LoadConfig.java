/* Stand-in for Meta Audience Network (com.facebook.ads, not served by a registry): plain, see adstandin.StandIn. */
package com.facebook.ads;

/** The load configuration every ad builds: it carries the listener. */
public class LoadConfig<L extends AdListener> {
    final L listener;

    LoadConfig(L listener) {
        this.listener = listener;
    }

    public static class Builder<L extends AdListener> {
        private L listener;

        public Builder<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig<L> build() {
            return new LoadConfig<>(listener);
        }
    }
}
