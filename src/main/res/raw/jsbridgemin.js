(function () {
    if (window.__bridge) { return; }
    window.__bridge = {
        verify: "${_dgtVerifyRandomStr}",
        send: function (message) { window.__core._sendMessage(JSON.stringify(message)); }
    };
})();
