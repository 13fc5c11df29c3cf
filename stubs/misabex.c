/*
 * Stand-in for the native node library, which can't be had here. It exports only the two calls
 * that RustBuffer makes: allocate a buffer of the size asked for (its len and capacity are that
 * size) and free it, with malloc and free.
 */
#include <stdint.h>
#include <stdlib.h>

typedef struct {
    uint64_t capacity;
    uint64_t len;
    uint8_t *data;
} RustBuffer;

RustBuffer ffi_misabex_rustbuffer_alloc(uint64_t size) {
    /* One byte at least, so that an empty buffer still has data to view. */
    RustBuffer buf = { size, size, malloc(size > 0 ? size : 1) };
    return buf;
}

void ffi_misabex_rustbuffer_free(RustBuffer buf) {
    free(buf.data);
}
